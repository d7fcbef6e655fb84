/*
 * Holds a name string that LittlePicAdapter loads as an image source.
 */
package app.model;

public class NamedItem {
    public String name;

    public NamedItem(String name, boolean selected) {
        this.name = name;
    }

}
