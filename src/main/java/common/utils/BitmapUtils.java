package common.utils;

import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ImageUtils;

/**
 * Bitmap and clipboard helpers, handing on to utilcodex.
 */
public class BitmapUtils {

    /**
     * True for a missing bitmap or one without pixels.
     */
    public static boolean isEmptyBitmap(Bitmap bitmap) {
        return bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
    }

    /**
     * The part of src at (x, y) of the given size.
     */
    public static Bitmap clip(Bitmap src, int x, int y, int width, int height, boolean recycle) {
        return ImageUtils.clip(src, x, y, width, height, recycle);
    }

    /**
     * Puts the text on the clipboard.
     */
    public static void copyText(String text) {
        ClipboardUtils.copyText(text);
    }

    /**
     * Draws the view into a new bitmap.
     */
    public static Bitmap viewToBitmap(View view) {
        return ImageUtils.view2Bitmap(view);
    }
}
