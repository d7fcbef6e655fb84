// Stand-in for the maker's SDK class stark.common.bean.StkChildResourceBean: one child tag of the
// maker's resource server (display name and id).
package stark.common.bean;

public class StkChildResourceBean {
    private String alias;
    private String hashid;

    public StkChildResourceBean(String alias, String hashid) {
        this.alias = alias;
        this.hashid = hashid;
    }

    public String getAlias() {
        return alias;
    }

    public String getHashid() {
        return hashid;
    }
}
