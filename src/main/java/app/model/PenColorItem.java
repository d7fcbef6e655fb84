/*
 * Pairs a color int with a selection flag that PenColorAdapter renders.
 */
package app.model;

public class PenColorItem {
    public int color;
    public boolean selected;

    public PenColorItem(int color, boolean selected) {
        this.color = color;
        this.selected = selected;
    }

}
