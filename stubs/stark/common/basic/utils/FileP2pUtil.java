// Stand-in for the maker's SDK class stark.common.basic.utils.FileP2pUtil: files between public storage and the app's own folder.
package stark.common.basic.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileP2pUtil {

    /**
     * Writes the bitmap as a PNG into the public Pictures folder; its Uri, or null on failure.
     */
    public static Uri saveBitmap2Png(Context context, Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, System.currentTimeMillis() + ".png");
        if (bitmap == null || !(dir.isDirectory() || dir.mkdirs())) {
            return null;
        }
        try (OutputStream os = new FileOutputStream(file)) {
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)) {
                return Uri.fromFile(file);
            }
        } catch (IOException e) {
            Log.e("FileP2pUtil", "saveBitmap2Png failed", e);
        }
        return null;
    }

    /**
     * Copies the content of uri to the file at path; whether it worked.
     */
    public static boolean copyToPrivate(Uri uri, String path) {
        try (InputStream is = Utils.getApp().getContentResolver().openInputStream(uri)) {
            return FileIOUtils.writeFileFromIS(path, is);
        } catch (IOException e) {
            Log.e("FileP2pUtil", "copyToPrivate failed", e);
            return false;
        }
    }
}
