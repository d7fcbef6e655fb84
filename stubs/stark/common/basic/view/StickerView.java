// Stand-in for the maker's SDK class stark.common.basic.view.StickerView: stickers placed over a picture.
package stark.common.basic.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Each added bitmap becomes a sticker centred in the view that can be dragged. The current
 * (last added or touched) sticker wears a frame, the help tool, while the flag is on.
 */
public class StickerView extends FrameLayout {

    private ImageView mCurrent;
    private boolean mShowHelpTool = true;
    private float mLastX, mLastY;

    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void addBitmap(Bitmap bitmap) {
        ImageView sticker = new ImageView(getContext());
        sticker.setImageBitmap(bitmap);
        sticker.setOnTouchListener((v, e) -> {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mShowHelpTool = true;
                select((ImageView) v);
            } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
                v.setTranslationX(v.getTranslationX() + e.getRawX() - mLastX);
                v.setTranslationY(v.getTranslationY() + e.getRawY() - mLastY);
            }
            mLastX = e.getRawX();
            mLastY = e.getRawY();
            return true;
        });
        addView(sticker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mShowHelpTool = true;
        select(sticker);
    }

    /**
     * Shows or hides the frame around the current sticker (hidden before the picture is saved).
     */
    public void setShowHelpToolFlag(boolean show) {
        mShowHelpTool = show;
        select(mCurrent);
    }

    private void select(ImageView sticker) {
        if (mCurrent != null) {
            mCurrent.setBackground(null);
        }
        mCurrent = sticker;
        if (mCurrent != null && mShowHelpTool) {
            GradientDrawable frame = new GradientDrawable();
            frame.setStroke((int) (2 * getResources().getDisplayMetrics().density), Color.WHITE, 12, 6);
            mCurrent.setBackground(frame);
        }
    }
}
