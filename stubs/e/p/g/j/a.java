// Stand-in for the maker's SDK class e.p.g.j.a (obfuscated name kept): the languages a text can be
// translated into.
package e.p.g.j;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stark.common.other.LanCode;

public class a {
    /**
     * Every LanCode but AUTO, in declaration order.
     */
    public static List<LanCode> b() {
        List<LanCode> list = new ArrayList<>(Arrays.asList(LanCode.values()));
        list.remove(LanCode.AUTO);
        return list;
    }
}
