package app.model;

/**
 * resId is loaded by Glide as a drawable resource id.
 */
public class PaintColorItem {
    public int resId;
    public int primaryValue;
    public int secondaryValue;

    public PaintColorItem(int resId, int primaryValue, int secondaryValue) {
        this.resId = resId;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
    }
}
