/*
 * Drives the wallpaper detail, home and lock preview and liked-list screens under Robolectric.
 * Likes are seeded and read back through SPUtil as a list of WallpaperItem, and wallpapers are
 * file URIs under the stubs folder. Detail tests cover like toggling, downloads that succeed,
 * repeat or fail, the preview panels and the result on back. List tests cover manage mode, select
 * all, delete, cancel, reloading after a detail screen returns, and the empty view.
 */
package flc.ast;

import static flc.ast.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.WallpaperItem;
import cbna.doao.doai.R;
import flc.ast.activity.HomePreviewActivity;
import flc.ast.activity.LockPreviewActivity;
import flc.ast.activity.MyLikeActivity;
import flc.ast.activity.WallpaperDetailActivity;
import stark.common.basic.utils.SPUtil;

/**
 * A wallpaper's detail screen, its previews, and the liked wallpapers.
 */
@RunWith(RobolectricTestRunner.class)
public class LikeTest {

    /**
     * Gson type of the stored likes, passed to SPUtil both when seeding them and when reading them
     * back.
     */
    static final Type LIKES = new TypeToken<List<WallpaperItem>>() {
    }.getType();
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Absolute file URI of a named image, so two calls for one name give equal strings that the
     * asserts can compare.
     */
    static String url(String name) {
        return Uri.fromFile(new File("stubs/data/wallpaper/3G6UVhWil0b/Blue/" + name).getAbsoluteFile()).toString();
    }

    /**
     * Overwrites the stored likes with one item per name in the given order, each with the flag
     * false.
     */
    void like(String... names) {
        List<WallpaperItem> list = new ArrayList<>();
        for (String name : names) {
            list.add(new WallpaperItem(url(name), false));
        }
        SPUtil.putObject(app, list, LIKES);
    }

    List<String> liked() {
        List<String> urls = new ArrayList<>();
        for (WallpaperItem item : (List<WallpaperItem>) SPUtil.getObject(app, LIKES)) {
            urls.add(item.url);
        }
        return urls;
    }

    /**
     * setup() takes the activity through create, start and resume until visible; a null intent is
     * accepted.
     */
    static <T extends Activity> T open(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    WallpaperDetailActivity detail(String name) {
        // The static field must be set before the activity is built, since the detail screen takes
        // its URL from it.
        WallpaperDetailActivity.wallpaperDetailsUrl = url(name);
        return open(WallpaperDetailActivity.class, null);
    }

    static void waitForImage(ImageView view) throws InterruptedException {
        waitFor(() -> view.getDrawable() != null);
    }

    @Test
    public void detailLikesDownloadsPreviewsAndReportsTheLike() throws Exception {
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        like("wallpaper_2.png");
        WallpaperDetailActivity d = detail("wallpaper_1.png");
        waitForImage(d.mDataBinding.ivWallpaper);
        d.mDataBinding.ivLikeIcon.performClick();
        // The new like is appended after the seeded one, giving the order wallpaper_2 then
        // wallpaper_1.
        assertEquals(Arrays.asList(url("wallpaper_2.png"), url("wallpaper_1.png")), liked());

        // A fresh detail screen starts with the like icon selected because the URL is already
        // stored; clicking removes just that entry.
        d = detail("wallpaper_1.png");
        assertTrue(d.mDataBinding.ivLikeIcon.isSelected());
        d.mDataBinding.ivLikeIcon.performClick();
        assertFalse(d.mDataBinding.ivLikeIcon.isSelected());
        assertEquals(Arrays.asList(url("wallpaper_2.png")), liked());

        d.mDataBinding.ivDownloadIcon.performClick();
        waitFor(() -> app.getString(R.string.download_success).equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one file lands in the public Pictures directory, with the same byte length as
        // the source image.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertEquals(new File(Uri.parse(url("wallpaper_1.png")).getPath()).length(), saved[0].length());
        // A second download of the same wallpaper shows the download_tips toast at once, without
        // waiting.
        d.mDataBinding.ivDownloadIcon.performClick();
        assertEquals(app.getString(R.string.download_tips), ShadowToast.getTextOfLatestToast());

        // Preview swaps the panels, making previewLayout visible and iconLayout gone, and cancel
        // swaps them back.
        d.mDataBinding.ivPreviewIcon.performClick();
        assertEquals(View.VISIBLE, d.mDataBinding.previewLayout.getVisibility());
        assertEquals(View.GONE, d.mDataBinding.iconLayout.getVisibility());
        d.mDataBinding.tvCancel.performClick();
        assertEquals(View.GONE, d.mDataBinding.previewLayout.getVisibility());
        assertEquals(View.VISIBLE, d.mDataBinding.iconLayout.getVisibility());

        d.mDataBinding.ivBack.performClick();
        assertTrue(d.isFinishing());
        // Back finishes the screen with a result whose click_collect extra is true.
        assertTrue(shadowOf(d).getResultIntent().getBooleanExtra("click_collect", false));
    }

    @Test
    public void badUrlDownloadShowsTheFailure() throws Exception {
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        // No file exists under this name, so the download ends in the download_fail toast.
        WallpaperDetailActivity d = detail("missing.png");
        d.mDataBinding.ivDownloadIcon.performClick();
        waitFor(() -> app.getString(R.string.download_fail).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void previewsShowTheWallpaper() throws Exception {
        WallpaperDetailActivity d = detail("wallpaper_3.png");
        d.mDataBinding.ivPreviewIcon.performClick();
        d.mDataBinding.tvHomePreview.performClick();
        // Each preview button starts an activity; getNextStartedActivity returns the intents in
        // order, and each is opened to check that its image loads.
        Intent home = shadowOf(d).getNextStartedActivity();
        d.mDataBinding.tvLockPreview.performClick();
        Intent lock = shadowOf(d).getNextStartedActivity();
        waitForImage(open(HomePreviewActivity.class, home).mDataBinding.ivImage);
        waitForImage(open(LockPreviewActivity.class, lock).mDataBinding.ivImage);
    }

    static View cell(MyLikeActivity a, int i, int id) {
        // getChildAt counts only attached rows, so i indexes the laid-out list; an index past them
        // gives null and findViewById then throws.
        return a.mDataBinding.rvLike.getChildAt(i).findViewById(id);
    }

    @Test
    public void likesAreManagedDeletedAndReloadedAfterDetail() throws Exception {
        like("wallpaper_1.png", "wallpaper_2.png", "wallpaper_3.png");
        MyLikeActivity a = open(MyLikeActivity.class, null);
        RecyclerView rv = a.mDataBinding.rvLike;
        // Rows are bound asynchronously, so the test waits for all three before inspecting them;
        // the selectors start hidden.
        waitFor(() -> rv.getChildCount() == 3);
        assertEquals(View.GONE, cell(a, 0, R.id.ivPicSelector).getVisibility());

        a.mDataBinding.tvLikeManage.performClick();
        waitFor(() -> cell(a, 0, R.id.ivPicSelector).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, a.mDataBinding.likeSelectBar.getVisibility());
        // Select all toggles: the first click selects every row, checked on the last one, and the
        // second clears them. The delete that follows therefore finds nothing selected and shows
        // the fixed toast.
        a.mDataBinding.tvLikeSelectAll.performClick();
        waitFor(() -> cell(a, 2, R.id.ivPicSelector).isSelected());
        a.mDataBinding.tvLikeSelectAll.performClick();
        waitFor(() -> !cell(a, 2, R.id.ivPicSelector).isSelected());
        a.mDataBinding.ivLikeDelete.performClick();
        assertEquals("请先选择要删除的壁纸", ShadowToast.getTextOfLatestToast());

        cell(a, 0, R.id.ivPicSelector).performClick();
        waitFor(() -> cell(a, 0, R.id.ivPicSelector).isSelected());
        cell(a, 1, R.id.ivPicSelector).performClick();
        // With rows 0 and 1 selected, delete removes them from storage and from the list, leaving
        // only wallpaper_3.
        a.mDataBinding.ivLikeDelete.performClick();
        assertEquals(Arrays.asList(url("wallpaper_3.png")), liked());
        waitFor(() -> rv.getChildCount() == 1);

        a.mDataBinding.tvLikeCancel.performClick();
        waitFor(() -> cell(a, 0, R.id.ivPicSelector).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, a.mDataBinding.likeTitleBar.getVisibility());
        assertEquals(View.GONE, a.mDataBinding.likeSelectBar.getVisibility());

        rv.getChildAt(0).performClick();
        // Tapping the remaining row starts the detail screen and sets the static URL to that
        // wallpaper. Unliking there and going back yields a result that, fed to the list screen,
        // reloads it empty and shows the empty view.
        Intent started = shadowOf(a).getNextStartedActivity();
        WallpaperDetailActivity d = open(WallpaperDetailActivity.class, started);
        assertEquals(url("wallpaper_3.png"), WallpaperDetailActivity.wallpaperDetailsUrl);
        d.mDataBinding.ivLikeIcon.performClick();
        d.mDataBinding.ivBack.performClick();
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, shadowOf(d).getResultIntent());
        waitFor(() -> rv.getChildCount() == 0);
        assertEquals(View.VISIBLE, a.mDataBinding.likeEmptyView.getVisibility());
    }

    @Test
    public void cancelledMarksAreNotDeletedLater() throws Exception {
        like("wallpaper_1.png", "wallpaper_2.png");
        MyLikeActivity a = open(MyLikeActivity.class, null);
        waitFor(() -> a.mDataBinding.rvLike.getChildCount() == 2);
        a.mDataBinding.tvLikeManage.performClick();
        waitFor(() -> cell(a, 0, R.id.ivPicSelector).getVisibility() == View.VISIBLE);
        cell(a, 0, R.id.ivPicSelector).performClick();
        a.mDataBinding.tvLikeCancel.performClick();
        waitFor(() -> cell(a, 0, R.id.ivPicSelector).getVisibility() == View.GONE);
        a.mDataBinding.tvLikeManage.performClick();
        waitFor(() -> cell(a, 0, R.id.ivPicSelector).getVisibility() == View.VISIBLE);
        assertFalse(cell(a, 0, R.id.ivPicSelector).isSelected());
        cell(a, 1, R.id.ivPicSelector).performClick();
        a.mDataBinding.ivLikeDelete.performClick();
        assertEquals(Arrays.asList(url("wallpaper_1.png")), liked());
    }

    @Test
    public void emptyViewWhenNoLikesAndWhenAllAreDeleted() throws Exception {
        // With no likes stored the empty view shows, manage refuses with the fixed toast, and the
        // select bar stays INVISIBLE rather than GONE.
        MyLikeActivity a = open(MyLikeActivity.class, null);
        assertEquals(View.VISIBLE, a.mDataBinding.likeEmptyView.getVisibility());
        a.mDataBinding.tvLikeManage.performClick();
        assertEquals("暂无壁纸进行编辑", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, a.mDataBinding.likeSelectBar.getVisibility());

        like("wallpaper_1.png", "wallpaper_2.png");
        // A second screen opened after seeding shows the list instead of the empty view.
        MyLikeActivity b = open(MyLikeActivity.class, null);
        assertEquals(View.GONE, b.mDataBinding.likeEmptyView.getVisibility());
        b.mDataBinding.tvLikeManage.performClick();
        b.mDataBinding.tvLikeSelectAll.performClick();
        // Deleting every row empties storage, brings back the empty view and title bar, and hides
        // the delete icon.
        b.mDataBinding.ivLikeDelete.performClick();
        assertTrue(liked().isEmpty());
        assertEquals(View.VISIBLE, b.mDataBinding.likeEmptyView.getVisibility());
        assertEquals(View.VISIBLE, b.mDataBinding.likeTitleBar.getVisibility());
        assertEquals(View.GONE, b.mDataBinding.ivLikeDelete.getVisibility());
    }
}
