// Stand-in for the maker's SDK class stark.common.basic.appserver.AppServerConst: the base URL of the maker's server.
package stark.common.basic.appserver;

public class AppServerConst {

    /**
     * The server base URL; a setting that runs and tests may point elsewhere.
     */
    public static String sBaseUrl = "https://resource.example/";

    public static String getBaseUrl() {
        return sBaseUrl;
    }
}
