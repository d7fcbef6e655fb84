// Stand-in for the maker's SDK class m.a.d.a0.b (obfuscated name kept): the base URL of the
// maker's app server, handed to its request classes.
package m.a.d.a0;

public class b {
    public final String baseUrl;

    public b(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
