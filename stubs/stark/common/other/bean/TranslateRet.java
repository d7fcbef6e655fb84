// Stand-in for the maker's SDK class stark.common.other.bean.TranslateRet: a translation result.
package stark.common.other.bean;

public class TranslateRet {
    private final String result;

    public TranslateRet(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
