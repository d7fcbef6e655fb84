/*
 * Exercises the colouring book and the free, funny and ordinary paint screens end to end under
 * Robolectric. Each test reaches a screen through fromMain or openPage, which tap a launcher entry
 * and then build the started activity from its recorded intent with open. Shared helpers then
 * check palette selection (pick), the stroke, undo, redo, eraser and size tools (tools), stickers,
 * and saving into files/XXDPaint (saves and works). The tests assume a choice closes its panel, so
 * they tap the opener again before each further pick.
 */
package flc.ast;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static flc.ast.TestUtil.toast;
import static flc.ast.TestUtil.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.vilyever.drawingview.DrawingView;
import com.vilyever.drawingview.brush.drawing.PenBrush;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import app.adapter.PenColorAdapter;
import app.databinding.ItemPenColorStyleBinding;
import app.paint.databinding.PaintDetailBinding;
import cbna.doao.doai.R;
import flc.ast.activity.ColorPaintActivity;
import flc.ast.activity.ColorPaintDetailActivity;
import flc.ast.activity.FreePaintActivity;
import flc.ast.activity.FunnyPaintActivity;
import flc.ast.activity.OrdinaryPaintActivity;
import flc.ast.databinding.ActivityFreePaintBinding;
import flc.ast.databinding.ActivityOrdinaryPaintBinding;
import flc.ast.databinding.FunnyPaintBinding;

/**
 * The colouring book and the three paint screens, opened from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class PaintTest {

    /**
     * TestUtil.startApp must run before any activity is built: it creates the utility library's
     * provider and resets the last-tap time kept by FastClickUtil.
     */
    @Before
    public void startApp() throws Exception {
        TestUtil.startApp();
    }

    /**
     * Runs the main-looper tasks that are due now; used to flush work posted back from other
     * threads.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the entry and starts the activity it asked for. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity from, View entry) throws Exception {
        // A null entry means the click that starts the activity has already been made by the
        // caller, such as a tapped list row.
        if (entry != null) entry.performClick();
        // Takes the newest started intent off the shadow's queue; if no click started anything it
        // is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // Building with the recorded intent hands its extras to the new activity, and setup takes
        // it through create, start and resume.
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    static <T extends Activity> T fromMain(int entry) throws Exception {
        // Each call sets up a fresh launcher, so screens opened by separate calls share no
        // activity.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        return open(main, main.findViewById(entry));
    }

    static RecyclerView.ViewHolder row(RecyclerView rv, int pos) {
        // Scrolling and then letting 50 ms of looper time pass gives the list a layout pass;
        // findViewHolderForAdapterPosition returns null for a row not laid out.
        rv.scrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return rv.findViewHolderForAdapterPosition(pos);
    }

    static int bg(View v) {
        // Works only on solid-colour backgrounds; swatches set from a drawable resource are
        // checked with res instead, because this cast would fail on them.
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    static int res(View v) {
        // Gives the resource id the background drawable was created from, as recorded by
        // Robolectric's drawable shadow.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /** Taps a palette row; exactly that row is selected and marked; its colour. */
    static int pick(RecyclerView rv, int pos) {
        // The tap goes through the real item view so the adapter's own click handling updates the
        // selected flags.
        row(rv, pos).itemView.performClick();
        PenColorAdapter ad = (PenColorAdapter) rv.getAdapter();
        for (int i = 0; i < ad.getItemCount(); i++) {
            assertEquals(i == pos, ad.getItem(i).selected);
            // A fresh holder is bound for every position, so rows off screen are checked too,
            // without relying on recycled views.
            BaseDataBindingHolder<ItemPenColorStyleBinding> vh = ad.createViewHolder(rv, ad.getItemViewType(i));
            ad.bindViewHolder(vh, i);
            View mark = vh.itemView.findViewById(R.id.selectedView);
            // For pos 2 of five rows, rows 0, 1, 3 and 4 must have the flag false and the mark
            // GONE, and row 2 the flag true and the mark VISIBLE.
            assertEquals(i == pos ? VISIBLE : GONE, mark.getVisibility());
        }
        // The chosen colour is returned so callers can compare it with the brush and the preview
        // swatch.
        return ad.getItem(pos).color;
    }

    /**
     * Draws a stroke through the canvas (past the views over the drawing), undoes and redoes it,
     * toggles the eraser and sets the pen size.
     */
    static void tools(DrawingView drawing, View undo, View redo, View eraser, SeekBar size, PenBrush brush) {
        // Neither undo nor redo may be selected on entry, so the canvas must have no stroke yet.
        assertFalse(undo.isSelected() || redo.isSelected());
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            ((View) drawing.getParent()).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 20 + 30 * action, 40, 0));
        }
        // A finished stroke selects undo; undoing moves the selection to redo, and redoing moves
        // it back.
        assertTrue(undo.isSelected());
        undo.performClick();
        assertTrue(!undo.isSelected() && redo.isSelected());
        redo.performClick();
        assertTrue(undo.isSelected() && !redo.isSelected());
        eraser.performClick();
        // One eraser tap flags both the brush and the button, and a second tap clears both.
        assertTrue(brush.isEraser() && eraser.isSelected());
        eraser.performClick();
        assertFalse(brush.isEraser() || eraser.isSelected());
        size.setProgress(30);
        // Bar progress becomes the brush size one to one: 30 on the bar gives size 30.
        assertEquals(30, brush.getSize());
    }

    /** Opens the sticker panel and taps each sticker in turn; each lands its own picture. */
    static void stickers(View open, RecyclerView rv, ViewGroup stickerView, int... pictures) {
        // The panel must offer exactly as many stickers as pictures are passed in.
        assertEquals(pictures.length, rv.getAdapter().getItemCount());
        for (int i = 0; i < pictures.length; i++) {
            // Reopened on each pass, because tapping a sticker closes the panel.
            open.performClick();
            row(rv, i).itemView.performClick();
            // The i-th sticker added is expected as child i, so the sticker view has to start
            // empty.
            ImageView sticker = (ImageView) stickerView.getChildAt(i);
            // Compares the resource the sticker's bitmap was decoded from with the expected
            // picture.
            assertEquals(pictures[i], shadowOf(((BitmapDrawable) sticker.getDrawable()).getBitmap()).getCreatedFromResId());
        }
    }

    static File[] works() {
        // listFiles returns null while the folder does not exist, which is mapped to an empty
        // array.
        File[] files = new File(RuntimeEnvironment.getApplication().getFilesDir(), "XXDPaint").listFiles();
        return files == null ? new File[0] : files;
    }

    /** With the permission granted, save writes one PNG under files/XXDPaint and toasts. */
    static void saves(View save) throws Exception {
        // The media permissions are granted before the tap, as the doc comment requires for a
        // save.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        save.performClick();
        // Waits for exactly one file, so the folder must be empty beforehand; each test here saves
        // at most once.
        waitFor(() -> works().length == 1 && "图片保存成功".equals(toast()));
        // The first four bytes must be the PNG signature: 0x89 followed by the letters P, N and G.
        byte[] head = Arrays.copyOf(Files.readAllBytes(works()[0].toPath()), 4);
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, head);
    }

    static ColorPaintDetailActivity openPage(int pos) throws Exception {
        // Opens the colouring book, taps cover pos and builds the page it started; pos must be one
        // of the eight covers, 0 to 7.
        ColorPaintActivity list = fromMain(R.id.tvColorPaint);
        row(list.mDataBinding.rvPaint, pos).itemView.performClick();
        return open(list, null);
    }

    @Test
    public void bookShowsEightCoversAndOpensTheTappedPage() throws Exception {
        ColorPaintActivity list = fromMain(R.id.tvColorPaint);
        RecyclerView rv = list.mDataBinding.rvPaint;
        // Eight covers laid out in a two-column grid.
        assertEquals(8, rv.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        ImageView cover = row(rv, 0).itemView.findViewById(R.id.ivColorImage);
        // The cover image arrives asynchronously, so the test waits for its drawable before
        // tapping.
        waitFor(() -> cover.getDrawable() != null);

        row(rv, 3).itemView.performClick();
        ColorPaintDetailActivity page = open(list, null);
        // Cover 3 opens with background aa13 and small picture aa4, checked by the resources the
        // drawables were created from.
        assertEquals(R.drawable.aa13, res(page.mDataBinding.paintBackground));
        assertEquals(R.drawable.aa4, res(page.mDataBinding.paintLittle));
        PenColorAdapter palette = (PenColorAdapter) page.mDataBinding.rvPenColor.getAdapter();
        // The page offers five palette colours, and the brush starts at 0xFFCF1F26.
        assertEquals(5, palette.getItemCount());
        assertEquals(0xFFCF1F26, page.mPenBrush.getColor());
    }

    @Test
    public void colourAPage() throws Exception {
        ColorPaintDetailActivity a = openPage(0);
        PaintDetailBinding b = a.mDataBinding;
        // The pen button opens the palette; a pick closes it, so the button is tapped again before
        // the second pick.
        b.rlPen.performClick();
        assertEquals(VISIBLE, b.penColorPanel.getVisibility());
        pick(b.rvPenColor, 2);
        b.rlPen.performClick();
        int color = pick(b.rvPenColor, 4);
        assertEquals(color, a.mPenBrush.getColor());
        // The last chosen colour must reach both the brush and the preview swatch.
        assertEquals(color, bg(b.penColorPreview));
        assertEquals(GONE, b.penColorPanel.getVisibility());
        tools(b.drawingView, b.ivBack, b.ivAhead, b.ivEraser, b.topBar.sbPenSize, a.mPenBrush);
        saves(b.topBar.ivTopSave);
        // After saving, the small reference picture is still shown.
        assertEquals(VISIBLE, b.paintLittle.getVisibility());
    }

    @Test
    public void freePaint() throws Exception {
        FreePaintActivity a = fromMain(R.id.tvFreePaint);
        ActivityFreePaintBinding b = a.mDataBinding;
        b.rlPen.performClick();
        // Row 2 is picked first so that the later pick of row 1 is a real change of selection.
        pick(b.rvPenColor, 2);
        b.rlPen.performClick();
        assertEquals(pick(b.rvPenColor, 1), a.mPenBrush.getColor());
        // Row 1 differs from the others: its swatch is a drawable resource rather than a colour,
        // and the colour mark is hidden.
        assertEquals(R.drawable.aabih, res(b.penColorPreview));
        assertEquals(GONE, b.penColorMark.getVisibility());

        b.ivPaintBackGround.performClick();
        // Before any pick the canvas background is 0xFF99BC44.
        assertEquals(0xFF99BC44, bg(b.drawingView));
        int color = pick(b.rvBackgroundColor, 3);
        // One background pick sets both the canvas and its swatch and closes the panel.
        assertEquals(color, bg(b.drawingView));
        assertEquals(color, bg(b.backgroundColorPreview));
        assertEquals(GONE, b.backgroundColorPanel.getVisibility());
        // rlBackground reopens the background panel for a second pick, which only checks the
        // selection.
        b.rlBackground.performClick();
        pick(b.rvBackgroundColor, 5);

        // Six stickers, each placing its own picture.
        stickers(b.ivSticker, b.rvSticker, b.stickerView, R.drawable.aac1, R.drawable.aac2, R.drawable.aac3,
                R.drawable.aac4, R.drawable.aac5, R.drawable.aac6);
        assertEquals(GONE, b.stickerPanel.getVisibility());

        tools(b.drawingView, b.ivBack, b.ivAhead, b.ivEraser, b.topBar.sbPenSize, a.mPenBrush);
        saves(b.topBar.ivTopSave);
    }

    @Test
    public void funnyPaint() throws Exception {
        FunnyPaintActivity a = fromMain(R.id.tvFunnyPaint);
        FunnyPaintBinding b = a.mDataBinding;
        b.rlPen.performClick();
        // Here the pen swatch is viewPenColor, and a pick sets its colour and the brush's.
        int color = pick(b.rvPenColor, 3);
        assertEquals(color, a.mPenBrush.getColor());
        assertEquals(color, bg(b.viewPenColor));
        b.rlPen.performClick();
        pick(b.rvPenColor, 1);
        // As on the free screen, row 1 puts a drawable resource on the swatch instead of a colour.
        assertEquals(R.drawable.aabih, res(b.viewPenColor));

        // Seven stickers on this screen.
        stickers(b.ivSticker, b.rvSticker, b.stickerView, R.drawable.aaa1, R.drawable.aaa2, R.drawable.aaa3,
                R.drawable.aaa4, R.drawable.aaa5, R.drawable.aaa6, R.drawable.aaa7);
        assertEquals(GONE, b.llSticker.getVisibility());

        int[] bgs = {R.drawable.aabeijing1, R.drawable.aabeijing2, R.drawable.aabeijing3, R.drawable.aabeijing4};
        View[] buttons = {b.ivBg1, b.ivBg2, b.ivBg3, b.ivBg4};
        // Each background button closes the panel, so ivBackgroundImage reopens it for every one
        // of the four; button i puts background i on the canvas.
        for (int i = 0; i < 4; i++) {
            b.ivBackgroundImage.performClick();
            assertEquals(VISIBLE, b.llBackground.getVisibility());
            buttons[i].performClick();
            assertEquals(bgs[i], res(b.rlCanvas));
            assertEquals(GONE, b.llBackground.getVisibility());
        }
        tools(b.drawingView, b.ivBack, b.ivAhead, b.ivEraser, b.topBar.sbPenSize, a.mPenBrush);
        saves(b.topBar.ivTopSave);
    }

    @Test
    public void ordinaryPaint() throws Exception {
        OrdinaryPaintActivity a = fromMain(R.id.tvOrdinaryPaint);
        ActivityOrdinaryPaintBinding b = a.mDataBinding;
        b.rlPen.performClick();
        int color = pick(b.rvPenColor, 2);
        assertEquals(color, a.mPenBrush.getColor());
        assertEquals(color, bg(b.penColorPreview));
        b.rlPen.performClick();
        pick(b.rvPenColor, 1);
        assertEquals(R.drawable.aabih, res(b.penColorPreview));

        b.ivPaintBackGround.performClick();
        // The starting colour is read from paintBackgroundView, while a pick is checked on
        // drawingView.
        assertEquals(0xFF99BC44, bg(b.paintBackgroundView));
        color = pick(b.rvBackgroundColor, 4);
        assertEquals(color, bg(b.drawingView));
        b.rlBackground.performClick();
        pick(b.rvBackgroundColor, 1);
        // Row 1 of the background palette puts drawable aabeij on the swatch.
        assertEquals(R.drawable.aabeij, res(b.backgroundColorPreview));

        // This screen names its bar toolBar and keeps the save button on the root binding.
        tools(b.drawingView, b.ivBack, b.ivAhead, b.ivEraser, b.toolBar.sbPenSize, a.mPenBrush);
        saves(b.ivTopSave);
    }

    /** Asserts the first panel shown and the others closed. */
    static void shown(View open, View... closed) {
        // A null first argument checks only that every listed view is closed.
        if (open != null) assertEquals(VISIBLE, open.getVisibility());
        for (View v : closed) assertEquals(GONE, v.getVisibility());
    }

    /** With the eraser on, a tap on the pen turns it off; the next eraser tap turns it on again. */
    static void penEndsEraser(View pen, View eraser, PenBrush brush) {
        // Eraser on, then a pen tap must clear both the brush flag and the button; the last two
        // taps turn the eraser on and off again, so it ends off.
        eraser.performClick();
        pen.performClick();
        assertFalse(brush.isEraser() || eraser.isSelected());
        eraser.performClick();
        assertTrue(brush.isEraser());
        eraser.performClick();
    }

    @Test
    public void panelsOpenOneAtATimeAndThePenEndsTheEraser() throws Exception {
        ColorPaintDetailActivity page = openPage(1);
        PaintDetailBinding c = page.mDataBinding;
        penEndsEraser(c.rlPen, c.ivEraser, page.mPenBrush);
        // The pen tap inside penEndsEraser also opened the palette, and another pen tap closes it.
        shown(c.penColorPanel);
        c.rlPen.performClick();
        shown(null, c.penColorPanel);

        FreePaintActivity free = fromMain(R.id.tvFreePaint);
        ActivityFreePaintBinding f = free.mDataBinding;
        penEndsEraser(f.rlPen, f.ivEraser, free.mPenBrush);
        shown(f.penColorPanel, f.stickerPanel, f.backgroundColorPanel);
        f.ivSticker.performClick();
        shown(f.stickerPanel, f.penColorPanel, f.backgroundColorPanel);
        f.ivPaintBackGround.performClick();
        // Opening the background panel also hides its own opener, so ivPaintBackGround is listed
        // among the closed views.
        shown(f.backgroundColorPanel, f.penColorPanel, f.stickerPanel, f.ivPaintBackGround);
        f.rlBackground.performClick();
        // A tap on rlBackground leaves it visible with every panel closed; after another tap on
        // it, the pen tap must still leave only the pen panel open.
        shown(f.rlBackground, f.backgroundColorPanel, f.penColorPanel, f.stickerPanel);
        f.rlBackground.performClick();
        f.rlPen.performClick();
        shown(f.penColorPanel, f.backgroundColorPanel);
        f.rlPen.performClick();
        // Tapping the pen again with its panel open leaves all three panels closed.
        shown(null, f.penColorPanel, f.backgroundColorPanel, f.stickerPanel);

        FunnyPaintActivity funny = fromMain(R.id.tvFunnyPaint);
        FunnyPaintBinding u = funny.mDataBinding;
        penEndsEraser(u.rlPen, u.ivEraser, funny.mPenBrush);
        u.ivSticker.performClick();
        // Each opener here closes the other two panels.
        shown(u.llSticker, u.llPenColor, u.llBackground);
        u.ivBackgroundImage.performClick();
        shown(u.llBackground, u.llPenColor, u.llSticker);
        u.rlPen.performClick();
        shown(u.llPenColor, u.llBackground, u.llSticker);
        u.rlPen.performClick();
        shown(null, u.llPenColor, u.llBackground, u.llSticker);

        OrdinaryPaintActivity ordinary = fromMain(R.id.tvOrdinaryPaint);
        ActivityOrdinaryPaintBinding o = ordinary.mDataBinding;
        penEndsEraser(o.rlPen, o.ivEraser, ordinary.mPenBrush);
        o.ivPaintBackGround.performClick();
        // As on the free screen, the background opener hides itself while its panel shows.
        shown(o.rlBackgroundColorPanel, o.rlPenColorPanel, o.ivPaintBackGround);
        o.rlPen.performClick();
        shown(o.rlPenColorPanel, o.rlBackgroundColorPanel);
        o.rlBackground.performClick();
        shown(o.rlBackgroundColorPanel, o.rlPenColorPanel);
        o.rlBackground.performClick();
        // rlBackground toggles its panel, so the second tap leaves both panels closed.
        shown(null, o.rlBackgroundColorPanel, o.rlPenColorPanel);
    }

    /** The storage permission refused: nothing is written. */
    static void refused(Activity a, View save) {
        // The save tap must request permissions; otherwise getLastRequestedPermission is null and
        // the next line throws.
        save.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        int[] no = new int[asked.requestedPermissions.length];
        // Every requested permission is answered with a denial, under the request code the
        // activity used.
        Arrays.fill(no, PackageManager.PERMISSION_DENIED);
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, no);
    }

    @Test
    public void saveWithoutPermissionWritesNothing() throws Exception {
        ColorPaintDetailActivity page = openPage(2);
        refused(page, page.mDataBinding.topBar.ivTopSave);
        FreePaintActivity free = fromMain(R.id.tvFreePaint);
        refused(free, free.mDataBinding.topBar.ivTopSave);
        FunnyPaintActivity funny = fromMain(R.id.tvFunnyPaint);
        refused(funny, funny.mDataBinding.topBar.ivTopSave);
        OrdinaryPaintActivity ordinary = fromMain(R.id.tvOrdinaryPaint);
        refused(ordinary, ordinary.mDataBinding.ivTopSave);
        // Runs the looper for about one second in 20 ms steps, so a save still running in the
        // background would have written its file before the folder is checked.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            idle();
        }
        // Zero files means none of the four refusals wrote anything.
        assertEquals(0, works().length);
    }
}
