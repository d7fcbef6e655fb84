// Stand-in for the maker's SDK class stark.common.basic.utils.ViewUtil: where an ImageView shows its image.
package stark.common.basic.utils;

import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ViewUtil {

    /**
     * The size the image is shown at in the view, scaled to fit and centred (fitCenter).
     */
    public static Point getImgSize(ImageView imageView) {
        Drawable d = imageView.getDrawable();
        int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int vh = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0 || vw <= 0 || vh <= 0) {
            return new Point(0, 0);
        }
        float scale = Math.min(vw / (float) d.getIntrinsicWidth(), vh / (float) d.getIntrinsicHeight());
        return new Point(Math.round(d.getIntrinsicWidth() * scale), Math.round(d.getIntrinsicHeight() * scale));
    }

    /**
     * A new rect: rect, given on an image shown at viewW x viewH, scaled to the real image imgW x imgH.
     */
    public static RectF getRealRect(int viewW, int viewH, int imgW, int imgH, RectF rect) {
        float sx = imgW / (float) viewW;
        float sy = imgH / (float) viewH;
        return new RectF(rect.left * sx, rect.top * sy, rect.right * sx, rect.bottom * sy);
    }
}
