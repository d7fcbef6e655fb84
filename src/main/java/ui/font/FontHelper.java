/*
 * Applies the light asset font to the given views, reusing a Typeface cached under its asset path.
 * On a cache miss it hands loading to FontLoadCallback, which sets the font and fills the cache.
 * Calls made before the first load finishes each start a load of their own.
 */
package ui.font;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import stark.common.basic.utils.RxUtil;

public class FontHelper {
    public static Map<String, Typeface> typefaceCache = new HashMap<>();

    public static void applyLightFont(TextView... textViews) {
        String typeFacePath = "fonts/light.ttf";
        if (TextUtils.isEmpty(typeFacePath)) return;

        Typeface tf = typefaceCache.get(typeFacePath);
        if (tf != null) {
            for (TextView view : textViews) {
                view.setTypeface(tf);
            }
        } else {
            // The callback gets the asset manager from the first view, so at least one view must
            // be passed.
            RxUtil.create(new FontLoadCallback(textViews, typeFacePath));
        }
    }
}
