// Stand-in for the maker's SDK class stark.common.basic.utils.StkPermissionHelper: asks for runtime permissions.
package stark.common.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;

/**
 * permission(...).reqPermissionDesc(...).callback(...).request(): calls onGranted at once when
 * everything is granted; otherwise asks from the resumed activity (BaseNoModelActivity reports it
 * and hands back the answer) and calls onGranted or onDenied then.
 */
public class StkPermissionHelper {

    /** The maker's name for access to the device's pictures and videos. */
    public static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";
    private static final int REQUEST_CODE = 0x5174;

    private static WeakReference<Activity> sActivity = new WeakReference<>(null);
    private static StkPermissionHelper sPending;

    private final String[] mPermissions;
    private String mDesc;
    private ACallback mCallback;

    public abstract static class ACallback {
        public abstract void onGranted();

        /**
         * @param alwaysDenied the user chose not to be asked again
         */
        public void onDenied(boolean alwaysDenied) {
        }
    }

    private StkPermissionHelper(String[] permissions) {
        mPermissions = permissions;
    }

    public static StkPermissionHelper permission(String permission) {
        if (!ACCESS_IMAGE_VIDEO.equals(permission)) {
            return new StkPermissionHelper(new String[]{permission});
        }
        if (Build.VERSION.SDK_INT >= 33) {
            return new StkPermissionHelper(new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"});
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new StkPermissionHelper(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
        }
        return new StkPermissionHelper(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    /** Why the permission is needed; shown when the user is asked. */
    public StkPermissionHelper reqPermissionDesc(String desc) {
        mDesc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        mCallback = callback;
        return this;
    }

    public void request() {
        Activity activity = sActivity.get();
        if (activity == null) {
            deliver(false);
            return;
        }
        boolean granted = true;
        for (String p : mPermissions) {
            granted &= ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            deliver(true);
            return;
        }
        if (mDesc != null) {
            Toast.makeText(activity, mDesc, Toast.LENGTH_SHORT).show();
        }
        sPending = this;
        ActivityCompat.requestPermissions(activity, mPermissions, REQUEST_CODE);
    }

    private void deliver(boolean granted) {
        if (mCallback == null) return;
        if (granted) {
            mCallback.onGranted();
        } else {
            mCallback.onDenied(false);
        }
    }

    /** The activity that asks; set by BaseNoModelActivity when it resumes. */
    public static void setCurrentActivity(Activity activity) {
        sActivity = new WeakReference<>(activity);
    }

    /** The answer to the last request, forwarded by BaseNoModelActivity. */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        StkPermissionHelper pending = sPending;
        if (requestCode != REQUEST_CODE || pending == null) return;
        sPending = null;
        if (pending.mCallback == null) return;
        boolean alwaysDenied = false;
        boolean granted = grantResults.length > 0;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                alwaysDenied |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
            }
        }
        if (granted) {
            pending.mCallback.onGranted();
        } else {
            pending.mCallback.onDenied(alwaysDenied);
        }
    }
}
