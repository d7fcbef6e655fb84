// Stand-in for the maker's SDK class stark.common.basic.utils.FileUtil: paths for new files in the app's files folder.
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class FileUtil {

    /**
     * A path that does not exist yet in the folder PathUtils.getInternalAppFilesPath() + dir
     * (created if missing), named by the current time, ending with ext (e.g. ".png").
     */
    public static String generateFilePath(String dir, String ext) {
        File folder = new File(PathUtils.getInternalAppFilesPath() + dir);
        FileUtils.createOrExistsDir(folder);
        long name = System.currentTimeMillis();
        File file = new File(folder, name + ext);
        while (file.exists()) {
            file = new File(folder, ++name + ext);
        }
        return file.getPath();
    }
}
