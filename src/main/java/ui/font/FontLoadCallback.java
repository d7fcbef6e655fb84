/*
 * Builds a Typeface from an app asset on a background thread, using the first view's context. It
 * then sets that font on every given view and stores it in FontHelper's cache under its asset
 * path.
 */
package ui.font;

import android.graphics.Typeface;
import android.widget.TextView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public class FontLoadCallback implements RxUtil.Callback<Typeface> {

    public final TextView[] textViews;
    public final String fontPath;

    public FontLoadCallback(TextView[] textViews, String typeFacePath) {
        this.textViews = textViews;
        fontPath = typeFacePath;
    }

    @Override
    public void doBackground(ObservableEmitter<Typeface> emitter) {
        Typeface tf = Typeface.createFromAsset(textViews[0].getContext().getAssets(), fontPath);
        emitter.onNext(tf);
    }

    @Override
    public void accept(Typeface tf) {
        // Only a non-null font is applied and cached, so a later FontHelper call tries the load
        // again.
        if (tf != null) {
            for (TextView v : textViews) {
                v.setTypeface(tf);
            }
            // Cached after the views are set, under the same path key FontHelper looks up.
            FontHelper.typefaceCache.put(fontPath, tf);
        }
    }
}
