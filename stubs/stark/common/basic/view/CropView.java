// Stand-in for the maker's SDK class stark.common.basic.view.CropView: a crop frame over a shown image, with a scan animation.
package stark.common.basic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Lies over the ImageView (same bounds) that shows the image fitted and centred. adjustForImg
 * gives the shown image size; the frame starts as the whole image area, and dragging near a
 * corner moves that corner within the image area.
 */
public class CropView extends View {

    private static final long SCAN_PERIOD_MS = 1500;

    private final float mDensity = getResources().getDisplayMetrics().density;
    private final RectF mImgRect = new RectF();
    private final RectF mFrame = new RectF();
    private final Paint mShadePaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mScanning;
    private int mCorner = -1;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShadePaint.setColor(0x88000000);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * mDensity);
    }

    /**
     * The image is shown at w x h, centred in this view; the frame is reset to all of it.
     */
    public void adjustForImg(int w, int h) {
        float left = (getWidth() - w) / 2f;
        float top = (getHeight() - h) / 2f;
        mImgRect.set(left, top, left + w, top + h);
        mFrame.set(mImgRect);
        invalidate();
    }

    /**
     * A new rect: the frame relative to the top-left corner of the shown image.
     */
    public RectF getCropRectForImg() {
        RectF rect = new RectF(mFrame);
        rect.offset(-mImgRect.left, -mImgRect.top);
        return rect;
    }

    public void startScan() {
        mScanning = true;
        invalidate();
    }

    public void stopScan() {
        mScanning = false;
        invalidate();
    }

    public boolean isScaning() {
        return mScanning;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mFrame.isEmpty()) return;
        canvas.drawRect(0, 0, getWidth(), mFrame.top, mShadePaint);
        canvas.drawRect(0, mFrame.bottom, getWidth(), getHeight(), mShadePaint);
        canvas.drawRect(0, mFrame.top, mFrame.left, mFrame.bottom, mShadePaint);
        canvas.drawRect(mFrame.right, mFrame.top, getWidth(), mFrame.bottom, mShadePaint);
        canvas.drawRect(mFrame, mFramePaint);
        if (mScanning) {
            float y = mFrame.top + mFrame.height() * (SystemClock.uptimeMillis() % SCAN_PERIOD_MS) / SCAN_PERIOD_MS;
            canvas.drawLine(mFrame.left, y, mFrame.right, y, mFramePaint);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Corners 0..3: left-top, right-top, left-bottom, right-bottom.
                mCorner = -1;
                float best = 32 * mDensity;
                for (int i = 0; i < 4; i++) {
                    float d = (float) Math.hypot(x - (i % 2 == 0 ? mFrame.left : mFrame.right), y - (i < 2 ? mFrame.top : mFrame.bottom));
                    if (d < best) {
                        best = d;
                        mCorner = i;
                    }
                }
                return mCorner >= 0 && !mScanning;
            case MotionEvent.ACTION_MOVE:
                if (mCorner < 0) return false;
                float min = 32 * mDensity;
                x = Math.max(mImgRect.left, Math.min(mImgRect.right, x));
                y = Math.max(mImgRect.top, Math.min(mImgRect.bottom, y));
                if (mCorner % 2 == 0) mFrame.left = Math.min(x, mFrame.right - min);
                else mFrame.right = Math.max(x, mFrame.left + min);
                if (mCorner < 2) mFrame.top = Math.min(y, mFrame.bottom - min);
                else mFrame.bottom = Math.max(y, mFrame.top + min);
                invalidate();
                return true;
            default:
                mCorner = -1;
                return true;
        }
    }
}
