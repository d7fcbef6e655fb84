// Stand-in for com.vilyever.drawingview.DrawingView (an unpublished drawing library): a finger-drawing view with undo and redo.
package com.vilyever.drawingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.vilyever.drawingview.brush.drawing.PenBrush;

import java.util.ArrayList;
import java.util.List;

/**
 * Each touch draws one stroke with the brush as it is at touch-down; eraser strokes clear what
 * lies under them, so the view's background shows through. Strokes can be undone and redone.
 */
public class DrawingView extends View {

    public interface UndoRedoStateDelegate {
        void onUndoRedoStateChange(DrawingView drawingView, boolean canUndo, boolean canRedo);
    }

    private final List<Stroke> mStrokes = new ArrayList<>();
    private final List<Stroke> mUndone = new ArrayList<>();
    private PenBrush mBrush = PenBrush.defaultBrush();
    private UndoRedoStateDelegate mDelegate;
    private Stroke mCurrent;

    public DrawingView(Context context) {
        super(context);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBrush(PenBrush brush) {
        mBrush = brush;
    }

    public void setUndoRedoStateDelegate(UndoRedoStateDelegate delegate) {
        mDelegate = delegate;
    }

    private boolean canUndo() {
        return !mStrokes.isEmpty();
    }

    private boolean canRedo() {
        return !mUndone.isEmpty();
    }

    public void undo() {
        if (canUndo()) {
            mUndone.add(mStrokes.remove(mStrokes.size() - 1));
            changed();
        }
    }

    public void redo() {
        if (canRedo()) {
            mStrokes.add(mUndone.remove(mUndone.size() - 1));
            changed();
        }
    }

    private void changed() {
        invalidate();
        if (mDelegate != null) {
            mDelegate.onUndoRedoStateChange(this, canUndo(), canRedo());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mCurrent = new Stroke(mBrush);
                mCurrent.path.moveTo(x, y);
                mStrokes.add(mCurrent);
                mUndone.clear();
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mCurrent == null) return false;
                mCurrent.path.lineTo(x, y);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mCurrent == null) return false;
                mCurrent.path.lineTo(x, y);
                mCurrent = null;
                changed();
                return true;
            default:
                return mCurrent != null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A layer of its own, so that eraser strokes clear only the strokes, not the background.
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        for (Stroke stroke : mStrokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        canvas.restoreToCount(save);
    }

    private static class Stroke {
        final Path path = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Stroke(PenBrush brush) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(brush.getSize());
            paint.setColor(brush.getColor());
            if (brush.isEraser()) {
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            }
        }
    }
}
