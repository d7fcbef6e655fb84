// Stand-in for com.vilyever.drawingview.brush.drawing.PenBrush (an unpublished drawing library): the pen of DrawingView.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Color;

/**
 * Stroke width in pixels, colour, and whether the pen erases. DrawingView reads it when a stroke
 * starts, so changes apply to the next stroke.
 */
public class PenBrush {

    private int mSize = 5;
    private int mColor = Color.BLACK;
    private boolean mIsEraser;

    public static PenBrush defaultBrush() {
        return new PenBrush();
    }

    public int getSize() {
        return mSize;
    }

    public void setSize(int size) {
        mSize = size;
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public boolean isEraser() {
        return mIsEraser;
    }

    public void setIsEraser(boolean isEraser) {
        mIsEraser = isEraser;
    }
}
