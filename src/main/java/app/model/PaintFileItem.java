/*
 * Wraps a File whose path and name RecordAdapter displays.
 */
package app.model;

import java.io.File;

public class PaintFileItem {
    public File file;

    public PaintFileItem(File file, boolean selected) {
        this.file = file;
    }
}
