/*
 * Pairs an image url with a selection flag for WallpaperStyleAdapter rows.
 */
package app.model;

public class WallpaperItem {
    public String url;
    public boolean selected;

    public WallpaperItem(String url, boolean selected) {
        this.url = url;
        this.selected = selected;
    }
}
