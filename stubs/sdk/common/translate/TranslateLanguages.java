// Stand-in for the maker's SDK list of the languages a text can be translated into.
package sdk.common.translate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stark.common.other.LanCode;

public class TranslateLanguages {
    /**
     * Every LanCode but AUTO, in declaration order.
     */
    public static List<LanCode> getTargetLanguages() {
        List<LanCode> list = new ArrayList<>(Arrays.asList(LanCode.values()));
        list.remove(LanCode.AUTO);
        return list;
    }
}
