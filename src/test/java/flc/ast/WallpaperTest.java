/*
 * Robolectric tests that open the wallpapers page of MainActivity. They check that folders under
 * StkApi.dataDir become tag tabs and pager pages, that tab styling follows the selection, and that
 * a tag page lists its images and opens the detail screen. They also check that tags and
 * wallpapers arrive a page at a time, and that an empty data folder gives a toast. Loading
 * finishes after the click, so every check on loaded content first goes through waitFor.
 * StkApi.dataDir and WallpaperDetailActivity.wallpaperDetailsUrl are static, so their values carry
 * from one test to the next.
 */
package flc.ast;

import static flc.ast.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.shadows.ShadowToast;

import java.io.File;

import cbna.doao.doai.R;
import flc.ast.activity.WallpaperDetailActivity;
import flc.ast.fragment.TabFragment;
import flc.ast.fragment.WallPaperFragment;
import stark.common.api.StkApi;

/**
 * The wallpapers page of the launcher, its tag tabs and the wallpapers of a tag.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    /**
     * A fresh folder for each test, which JUnit deletes afterwards; tests that build their own tag
     * tree write into it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Restores the static data path after every test, since two tests point it at the temporary
     * folder and that folder is gone once the test ends.
     */
    @After
    public void reset() {
        StkApi.dataDir = "stubs/data/wallpaper";
    }

    /**
     * Shows the wallpapers page by clicking its bottom tab, then waits until at least one tag tab
     * exists, so callers always see loaded tags. It is not usable when no tags load, which is why
     * the empty-folder test clicks the tab itself.
     */
    static WallPaperFragment openWallpapers(MainActivity main) throws InterruptedException {
        main.mDataBinding.tvTabWallpaper.performClick();
        WallPaperFragment page = main.mWallPaperFragment;
        waitFor(() -> page.mDataBinding.tabLayout.getTabCount() > 0);
        return page;
    }

    /**
     * A selected tab shows its name at full alpha with the indicator visible; any other tab dims
     * the name to 0.3 and hides the indicator as INVISIBLE, which keeps its space in the layout.
     * The delta of 0 demands the exact alpha.
     */
    static void assertStyled(TabLayout.Tab tab, boolean selected) {
        View v = tab.getCustomView();
        assertEquals(selected ? 1f : 0.3f, v.findViewById(R.id.tvName).getAlpha(), 0);
        assertEquals(selected ? View.VISIBLE : View.INVISIBLE, v.findViewById(R.id.tvIsSelector).getVisibility());
    }

    @Test
    public void tagsBecomeStyledTabsThatTurnThePager() throws Exception {
        WallPaperFragment page = openWallpapers(Robolectric.setupActivity(MainActivity.class));
        TabLayout tabs = page.mDataBinding.tabLayout;
        assertEquals(3, tabs.getTabCount());
        assertEquals(3, page.mDataBinding.viewPager.getAdapter().getCount());
        assertEquals("Green", tabs.getTabAt(1).getText());
        assertStyled(tabs.getTabAt(0), true);
        assertStyled(tabs.getTabAt(1), false);

        // Clicks the tab's own view, as a tap would, then idles the main looper so the posted
        // selection callbacks restyle the tabs and turn the pager.
        tabs.getTabAt(2).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, page.mDataBinding.viewPager.getCurrentItem());
        assertStyled(tabs.getTabAt(2), true);
        assertStyled(tabs.getTabAt(0), false);
    }

    @Test
    public void tagPageShowsItsWallpapersAndTapOpensDetail() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        WallPaperFragment page = openWallpapers(main);
        // Index 1 is the Green tag's page, the same tab whose text the test above checks.
        TabFragment tab = (TabFragment) page.mFragments.get(1);
        RecyclerView rv = tab.mDataBinding.recyclerView;
        // Three rows must be laid out before getChildAt can index them; the image is waited for
        // separately because its load finishes later.
        waitFor(() -> rv.getChildCount() == 3);
        ImageView image = rv.getChildAt(0).findViewById(R.id.ivWallpaperImage);
        waitFor(() -> image.getDrawable() != null);

        rv.getChildAt(2).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(WallpaperDetailActivity.class.getName(), started.getComponent().getClassName());
        // The third row of Green stores Green/wallpaper_3.png as a file: URL in the static
        // wallpaperDetailsUrl.
        assertTrue(WallpaperDetailActivity.wallpaperDetailsUrl.matches("file:/.*/Green/wallpaper_3.png"));
    }

    @Test
    public void tagsAndWallpapersComeInTheFirstPageAsked() throws Exception {
        // Seven tag folders and 25 files in tag1, more than one page of either.
        File id = new File(tmp.getRoot(), "3G6UVhWil0b");
        for (int i = 1; i <= 7; i++) {
            assertTrue(new File(id, "tag" + i).mkdirs());
        }
        for (int i = 10; i < 35; i++) {
            assertTrue(new File(id, "tag1/w" + i + ".png").createNewFile());
        }
        StkApi.dataDir = tmp.getRoot().getPath();
        WallPaperFragment page = openWallpapers(Robolectric.setupActivity(MainActivity.class));
        // Only the first page of tags is shown: five of the seven, tag1 to tag5, so index 4 is
        // tag5.
        assertEquals(5, page.mDataBinding.tabLayout.getTabCount());
        assertEquals("tag5", page.mDataBinding.tabLayout.getTabAt(4).getText());
        TabFragment tab = (TabFragment) page.mFragments.get(0);
        waitFor(() -> tab.wallpaperAdapter.getData().size() > 0);
        // The first page of wallpapers holds 20 of the 25 files, in name order w10 to w29, so item
        // 19 is w29. Every number has two digits, so name order and number order agree.
        assertEquals(20, tab.wallpaperAdapter.getData().size());
        assertTrue(tab.wallpaperAdapter.getItem(19).getRead_url().endsWith("/tag1/w29.png"));
    }

    @Test
    public void unknownTagIdShowsTheMessageAndNoTabs() throws Exception {
        // The temporary folder is empty, so no tag folder exists under it.
        StkApi.dataDir = tmp.getRoot().getPath();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.mDataBinding.tvTabWallpaper.performClick();
        // Only the toast reports the failure, so the test waits for it, then expects the folder
        // name in its text and no tabs.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("3G6UVhWil0b"));
        assertEquals(0, main.mWallPaperFragment.mDataBinding.tabLayout.getTabCount());
    }
}
