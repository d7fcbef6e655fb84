/*
 * Groups three ints that the constructor sets once. ColorPaintAdapter loads resId as the row
 * image.
 */
package app.model;

public class PaintColorItem {
    public int resId;
    public int paintImage;
    public int littleImage;

    public PaintColorItem(int resId, int paintImage, int littleImage) {
        this.resId = resId;
        this.paintImage = paintImage;
        this.littleImage = littleImage;
    }
}
