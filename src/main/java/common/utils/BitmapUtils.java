package common.utils;

import android.graphics.Bitmap;

/**
 * Bitmap check that utilcodex keeps private in its ImageUtils.
 */
public class BitmapUtils {

    /**
     * True for a missing bitmap or one without pixels.
     */
    public static boolean isEmptyBitmap(Bitmap bitmap) {
        return bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
    }
}
