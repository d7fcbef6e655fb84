/*
 * Holds a boxed resource id that StickerAdapter loads through Glide.
 */
package app.model;

public class StickerItem {

    public Integer resId;

    public StickerItem(Integer resId) {
        this.resId = resId;
    }

}
