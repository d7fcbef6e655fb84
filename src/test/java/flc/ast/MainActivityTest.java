/*
 * Drives the launcher's tabs and home entries under Robolectric. The home page starts visible, and
 * each tab click changes which page or fragment shows. Each home entry click is then checked
 * against the next intent the launcher started.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.activity.ColorPaintActivity;
import flc.ast.activity.MyLikeActivity;

/**
 * The launcher opens on the home page, its tabs show the wallpapers and my-works pages, and a
 * home entry starts its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensThreePagesAndStartsEntries() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(View.VISIBLE, activity.mDataBinding.homePage.getVisibility());

        // Choosing the wallpaper tab must both show its fragment and hide the home page view, so
        // both are checked.
        activity.mDataBinding.tvTabWallpaper.performClick();
        assertTrue(activity.mWallPaperFragment.isVisible());
        assertEquals(View.GONE, activity.mDataBinding.homePage.getVisibility());

        activity.mDataBinding.tvTabWorks.performClick();
        assertTrue(activity.mRecordFragment.isVisible());
        // isHidden being true shows the earlier fragment is hidden, not removed, when another tab
        // is chosen.
        assertTrue(activity.mWallPaperFragment.isHidden());

        activity.mDataBinding.tvTabHome.performClick();
        assertEquals(View.VISIBLE, activity.mDataBinding.homePage.getVisibility());
        activity.mDataBinding.tvColorPaint.performClick();
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so each
        // entry click is matched with its own intent.
        assertEquals(ColorPaintActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.mDataBinding.tvMyLike.performClick();
        assertEquals(MyLikeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
