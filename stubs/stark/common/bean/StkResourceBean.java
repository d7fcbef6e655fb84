// Stand-in for the maker's SDK class stark.common.bean.StkResourceBean: one resource (a wallpaper)
// of the maker's resource server.
package stark.common.bean;

public class StkResourceBean {
    private String read_url;

    public StkResourceBean(String read_url) {
        this.read_url = read_url;
    }

    /**
     * Where the resource can be read (here a file: URI).
     */
    public String getRead_url() {
        return read_url;
    }
}
