// Stand-in for the maker's SDK class that holds the base URL of the maker's app server, handed to
// its request classes.
package stark.common.basic.appserver;

public class AppServer {
    public final String baseUrl;

    public AppServer(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
