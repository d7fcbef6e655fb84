// Stand-in for the maker's SDK enum stark.common.other.LanCode: the translation languages, each
// with its Chinese display name.
package stark.common.other;

public enum LanCode {
    AUTO("自动检测"),
    ZH("中文"),
    EN("英语"),
    JP("日语"),
    KOR("韩语"),
    FRA("法语"),
    DE("德语"),
    RU("俄语");

    private final String name;

    LanCode(String name) {
        this.name = name;
    }

    /**
     * The Chinese display name.
     */
    public String getName() {
        return name;
    }
}
