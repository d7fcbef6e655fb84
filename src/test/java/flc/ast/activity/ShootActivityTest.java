/*
 * Robolectric tests of the shoot screen and the photo picker. The first drives MainActivity into
 * ShootActivity with Robolectric's camera shadows and shoots in text-transfer mode. It checks the
 * saved file and the hand-off to ShootResultActivity, then switches to font mode and opens the
 * album through the media permission. The second fills the public DCIM and Pictures folders and
 * drives ChoosePictureActivity through select, deselect and confirm. Both screens pass the image
 * and the mode on through the static ShootResultActivity.tmpBitmap and shotResultType, so the
 * assertions read those after each hand-off.
 */
package flc.ast.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import flc.ast.TestUtil;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.os.Environment;
import android.view.View;

import com.otaliastudios.cameraview.TestCamera;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import flc.ast.MainActivity;

/** Shoot text and pick a photo. */
@RunWith(RobolectricTestRunner.class)
public class ShootActivityTest {
    /**
     * The application whose Robolectric shadow grants permissions and records started Intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestUtil.startApp();
    }

    @Test
    public void shootSavesPictureAndAlbumAsksPermission() throws Exception {
        // Robolectric's camera: one back camera, with the video profile CameraView reads when it opens.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_LOW,
                ShadowCamcorderProfile.createProfile(0, 0, 0, 0, 0, 0, 0, 0, 320, 240, 0, 0));
        // Granted before MainActivity starts, so checkSelfPermission for the camera already
        // reports it granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.mDataBinding.tvShoot.performClick();
        // Robolectric only records started Intents, so the test builds ShootActivity itself from
        // the one MainActivity queued.
        ShootActivity shoot = Robolectric.buildActivity(ShootActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The shot button is clicked only after mCameraOptions is set.
        TestUtil.waitFor(() -> shoot.mCameraOptions != null);

        shoot.mDataBinding.tvTextTransfer.performClick();
        assertEquals(View.VISIBLE, shoot.mDataBinding.transferIndicator.getVisibility());
        assertEquals(View.INVISIBLE, shoot.mDataBinding.fontIndicator.getVisibility());
        shoot.mDataBinding.ivShot.performClick();
        // Hands CameraView a JPEG of the word HELLO as if the camera had taken it; saving and
        // starting the next screen finish later, hence the wait.
        TestCamera.deliverPicture(shoot.mDataBinding.cameraView, TestUtil.textImage("jpg", "HELLO"));
        TestUtil.waitFor(() -> shadowOf(shoot).peekNextStartedActivity() != null);
        assertEquals(ShootResultActivity.class.getName(), shadowOf(shoot).getNextStartedActivity().getComponent().getClassName());
        // Mode code 9 follows text transfer; after the switch to font mode the code becomes 8.
        assertEquals(9, ShootResultActivity.shotResultType);
        assertEquals(600, ShootResultActivity.tmpBitmap.getWidth());
        // The JPEG shot is saved once, as a non-empty PNG in the app's files/Picture folder.
        File[] saved = new File(shoot.getFilesDir(), "Picture").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png") && saved[0].length() > 0);

        shoot.mDataBinding.tvTextFont.performClick();
        assertEquals(View.VISIBLE, shoot.mDataBinding.fontIndicator.getVisibility());
        shoot.mDataBinding.ivAlbum.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(shoot).getLastRequestedPermission();
        // Tapping the album first asks for READ_MEDIA_IMAGES.
        assertEquals("android.permission.READ_MEDIA_IMAGES", asked.requestedPermissions[0]);
        // Drains any Intent already queued, so the check below sees only what the permission
        // result starts.
        shadowOf(shoot).getNextStartedActivity();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // new int[2] holds two zeros, and 0 is PackageManager.PERMISSION_GRANTED, so both entries
        // read as granted.
        shoot.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[2]);
        assertEquals(ChoosePictureActivity.class.getName(), shadowOf(shoot).getNextStartedActivity().getComponent().getClassName());
        // After the album hand-off the mode code is the font mode's 8.
        assertEquals(8, ShootResultActivity.shotResultType);
    }

    @Test
    public void picksOnePhotoFromDcimAndPictures() throws Exception {
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dcim.mkdirs();
        pictures.mkdirs();
        // a.jpg is dated 1000 ms after the epoch, older than b.png, so the newest-first list puts
        // b.png at row 0 and a.jpg at row 1.
        Files.write(new File(dcim, "a.jpg").toPath(), TestUtil.textImage("jpg", "ONE"));
        Files.write(new File(pictures, "b.png").toPath(), TestUtil.textImage("png", "TWO", "LINES"));
        new File(dcim, "a.jpg").setLastModified(1000);
        ChoosePictureActivity choose = Robolectric.buildActivity(ChoosePictureActivity.class).setup().get();
        // Waits for both the adapter and the laid-out rows, since getChildAt needs the rows in
        // place.
        TestUtil.waitFor(() -> choose.phoneAlbumAdapter.getItemCount() == 2 && choose.mDataBinding.rvAlbum.getChildCount() == 2);

        choose.mDataBinding.ivPhoneConfirm.performClick();
        // Confirming with nothing picked only shows a toast and starts nothing.
        assertEquals("请先选择需要进行翻译的图片", ShadowToast.getTextOfLatestToast());
        choose.mDataBinding.rvAlbum.getChildAt(0).performClick();
        TestUtil.waitFor(() -> choose.mDataBinding.rvSelectedPic.getChildCount() == 1);
        assertTrue(choose.phoneAlbumAdapter.getItem(0).isChecked());
        // Deleting from the selected strip unchecks the same photo in the album list.
        choose.mDataBinding.rvSelectedPic.getChildAt(0).findViewById(cbna.doao.doai.R.id.iv_deletePic).performClick();
        TestUtil.waitFor(() -> choose.mDataBinding.rvSelectedPic.getChildCount() == 0);
        assertFalse(choose.phoneAlbumAdapter.getItem(0).isChecked());

        // Row 1 is a.jpg, as the path check below shows.
        choose.mDataBinding.rvAlbum.getChildAt(1).performClick();
        choose.mDataBinding.ivPhoneConfirm.performClick();
        Intent next = shadowOf(choose).getNextStartedActivity();
        assertEquals(ShootResultActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(choose.phoneAlbumAdapter.getItem(1).getPath().endsWith("a.jpg"));
        // The single-line image reaches ShootResultActivity 120 pixels high.
        assertEquals(120, ShootResultActivity.tmpBitmap.getHeight());
    }
}
