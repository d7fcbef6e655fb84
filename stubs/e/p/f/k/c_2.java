// Stand-in for the maker's SDK class e.p.f.k.c_2 (obfuscated name kept): the media loader of the
// maker's picture picker; lists the image files in the public DCIM and Pictures folders.
package e.p.f.k;

import android.content.Context;
import android.os.Environment;

import com.stark.picselect.entity.SelectMediaEntity;

import e.p.f.i.a.a_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class c_2 {
    /**
     * The photos found (sub-folders included), newest first.
     */
    public static List<SelectMediaEntity> a(Context context, a_2 type) {
        List<File> files = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files);
        files.sort((f1, f2) -> Long.compare(f2.lastModified(), f1.lastModified()));
        List<SelectMediaEntity> list = new ArrayList<>();
        for (File file : files) {
            list.add(new SelectMediaEntity(file.getAbsolutePath()));
        }
        return list;
    }

    private static void collect(File dir, List<File> out) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                collect(file, out);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp")) {
                out.add(file);
            }
        }
    }
}
