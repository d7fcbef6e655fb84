/*
 * Checks the launcher's my-works page against real PNG files placed in files/XXDPaint. work writes
 * each file with a chosen modification time, which fixes the list order, and works then shows the
 * page through its tab on one shared launcher. menu and rename drive a row's more-options dialog
 * and read the result through the latest dialog and toast, while names reads the adapter order
 * back.
 */
package flc.ast;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static flc.ast.PaintTest.row;
import static flc.ast.TestUtil.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.PaintFileItem;
import cbna.doao.doai.R;
import flc.ast.activity.OrdinaryPaintActivity;
import flc.ast.activity.RecordDetailActivity;
import flc.ast.fragment.RecordFragment;

/**
 * My works, the third page of the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordTest {

    /**
     * Created on the first works call and then kept, so later tab clicks show the same fragment
     * again rather than a new launcher.
     */
    MainActivity main;

    @Before
    public void startApp() throws Exception {
        TestUtil.startApp();
    }

    /** A small PNG in files/XXDPaint, last changed the given seconds ago. */
    static File work(String name, int secondsAgo) throws Exception {
        // Files have to exist before the page is first shown for that listing to include them.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "XXDPaint/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 4x4 bitmap compressed as PNG gives a small, valid image.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The long factor keeps the millisecond offset from overflowing int; 300 seconds ago
        // becomes now minus 300000 ms.
        file.setLastModified(System.currentTimeMillis() - secondsAgo * 1000L);
        return file;
    }

    RecordFragment works() {
        if (main == null) main = Robolectric.setupActivity(MainActivity.class);
        // Clicking the tab on every call shows the page again, so a second call lists files saved
        // since the first.
        main.mDataBinding.tvTabWorks.performClick();
        return main.mRecordFragment;
    }

    static List<String> names(RecordFragment f) {
        List<String> names = new ArrayList<>();
        // Names come out in adapter order, which is the order shown on screen.
        for (PaintFileItem item : f.recordAdapter.getData()) names.add(item.file.getName());
        return names;
    }

    static Dialog menu(RecordFragment f, int pos, int entry) {
        row(f.mDataBinding.recyclerView, pos).itemView.findViewById(R.id.ivRecordMore).performClick();
        // The entry is looked up in the menu dialog; the dialog returned is whichever is newest
        // after the tap, such as the rename dialog that entry opens.
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        return ShadowDialog.getLatestDialog();
    }

    static void rename(RecordFragment f, int pos, String name, String toast) {
        Dialog dialog = menu(f, pos, R.id.tvEditRename);
        ((EditText) dialog.findViewById(R.id.etInputName)).setText(name);
        // Confirming reports its outcome only as a toast, read back with TestUtil.toast.
        dialog.findViewById(R.id.ivRenameConfirm).performClick();
        assertEquals(toast, toast());
    }

    @Test
    public void listsWorksNewestFirstAndOpensOne() throws Exception {
        work("old.png", 300);
        File mid = work("mid.png", 200);
        work("new.png", 100);
        RecordFragment f = works();
        // Ages of 300, 200 and 100 seconds list as new, mid, old: newest first.
        assertEquals(Arrays.asList("new.png", "mid.png", "old.png"), names(f));
        assertEquals(GONE, f.mDataBinding.emptyView.getVisibility());
        TextView name = row(f.mDataBinding.recyclerView, 1).itemView.findViewById(R.id.tvPaintName);
        assertEquals("mid.png", name.getText().toString());

        row(f.mDataBinding.recyclerView, 1).itemView.performClick();
        // The detail screen is started from the launcher hosting the fragment, so its intent is
        // taken from main.
        RecordDetailActivity detail = PaintTest.open(main, null);
        // The chosen path travels in a static field on the detail activity.
        assertEquals(mid.getPath(), RecordDetailActivity.sPhotoPath);
        // The photo loads asynchronously, so the test waits for its drawable.
        TestUtil.waitFor(() -> detail.mDataBinding.recordPhoto.getDrawable() != null);
    }

    @Test
    public void emptyUntilAPaintingIsSavedThenListedWhenShownAgain() throws Exception {
        RecordFragment f = works();
        assertEquals(VISIBLE, f.mDataBinding.emptyView.getVisibility());
        assertEquals(GONE, f.mDataBinding.recyclerView.getVisibility());

        main.mDataBinding.tvTabHome.performClick();
        OrdinaryPaintActivity paint = PaintTest.open(main, main.mDataBinding.tvOrdinaryPaint);
        // Saving from the ordinary paint screen writes one file; showing the tab again lists just
        // that file.
        PaintTest.saves(paint.mDataBinding.ivTopSave);
        works();
        assertEquals(Arrays.asList(PaintTest.works()[0].getName()), names(f));
        assertEquals(GONE, f.mDataBinding.emptyView.getVisibility());
        assertEquals(VISIBLE, f.mDataBinding.recyclerView.getVisibility());
    }

    @Test
    public void renameRefusesEmptyOrTakenNamesAndReportsFailure() throws Exception {
        // b.png is newer, so it is row 0 and a.png row 1.
        File b = work("b.png", 100);
        File a = work("a.png", 200);
        RecordFragment f = works();
        // An empty name and the name of an existing work are both refused, each with its own
        // toast, and a.png stays in place.
        rename(f, 1, "", "请先输入新名称");
        rename(f, 1, "b", "已经有该文件了，请换一个名称");
        assertTrue(a.exists());

        // A new name given without an extension ends in .png; c.png keeps a's place after b.png.
        rename(f, 1, "c", "重命名成功!");
        assertFalse(a.exists());
        assertEquals(Arrays.asList("b.png", "c.png"), names(f));

        // Deleting b.png behind the list makes renaming row 0 fail, and the list is then reloaded
        // without it.
        b.delete();
        rename(f, 0, "d", "重命名失败，该格式不支持重命名");
        assertEquals(Arrays.asList("c.png"), names(f));
    }

    @Test
    public void deleteRemovesTheFile() throws Exception {
        File keep = work("keep.png", 200);
        File gone = work("gone.png", 100);
        RecordFragment f = works();
        // Cancel closes the menu and touches no file.
        assertFalse(menu(f, 0, R.id.tvEditCancel).isShowing());
        assertTrue(gone.exists());

        // gone.png is newer, so it is row 0.
        menu(f, 0, R.id.tvEditDelete);
        assertFalse(gone.exists());
        assertTrue(keep.exists());
        assertEquals(Arrays.asList("keep.png"), names(f));

        // Deleting the last remaining work brings back the empty view.
        menu(f, 0, R.id.tvEditDelete);
        assertEquals(VISIBLE, f.mDataBinding.emptyView.getVisibility());
    }
}
