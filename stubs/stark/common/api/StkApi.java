// Stand-in for the maker's SDK class stark.common.api.StkApi: the maker's resource server, answered
// from a local data folder (dataDir/<id>/<tag>/<image files>; a folder name is both alias and
// hashid of its tag, and a tag's image files are its resources).
package stark.common.api;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.bean.StkChildResourceBean;
import stark.common.bean.StkResourceBean;

public class StkApi {
    /**
     * Root of the data folder; relative paths resolve from the working directory.
     */
    public static String dataDir = "stubs/data/wallpaper";

    public static Map<String, Object> createParamMap(int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        return map;
    }

    /**
     * The child tags of the id that ends the url.
     */
    public static void getChildTagResourceList(LifecycleOwner owner, String url, Map<String, Object> params,
                                               IReqRetCallback<List<StkChildResourceBean>> callback) {
        String id = url.substring(url.lastIndexOf('/') + 1);
        File dir = new File(dataDir, id);
        List<StkChildResourceBean> list = null;
        if (id.length() > 0 && dir.isDirectory()) {
            list = new ArrayList<>();
            for (File tag : page(dir, File::isDirectory, params)) {
                list.add(new StkChildResourceBean(tag.getName(), tag.getName()));
            }
        }
        answer(callback, list, "unknown tag id: " + id);
    }

    /**
     * The resources of the tag whose hashid ends the url.
     */
    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, Object> params,
                                          IReqRetCallback<List<StkResourceBean>> callback) {
        String id = url.substring(url.lastIndexOf('/') + 1);
        List<StkResourceBean> list = null;
        File[] roots = new File(dataDir).listFiles(File::isDirectory);
        for (File root : roots == null ? new File[0] : roots) {
            File tag = new File(root, id);
            if (id.length() > 0 && tag.isDirectory()) {
                list = new ArrayList<>();
                for (File image : page(tag, File::isFile, params)) {
                    list.add(new StkResourceBean(Uri.fromFile(image.getAbsoluteFile()).toString()));
                }
                break;
            }
        }
        answer(callback, list, "unknown tag id: " + id);
    }

    /**
     * The requested page (params "page" from 1, "pageSize") of the dir's entries sorted by name.
     */
    private static List<File> page(File dir, FileFilter filter, Map<String, Object> params) {
        File[] files = dir.listFiles(filter);
        Arrays.sort(files);
        int page = (Integer) params.get("page");
        int pageSize = (Integer) params.get("pageSize");
        int from = Math.min((page - 1) * pageSize, files.length);
        return Arrays.asList(files).subList(from, Math.min(from + pageSize, files.length));
    }

    private static <T> void answer(IReqRetCallback<T> callback, T data, String failMsg) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (data != null) {
                callback.onResult(true, "success", data);
            } else {
                callback.onResult(false, failMsg, null);
            }
        });
    }
}
