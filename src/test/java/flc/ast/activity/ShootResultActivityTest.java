/*
 * Robolectric tests of ShootResultActivity cropping an image and recognising its text through the
 * Baidu OCR path, and of the rules around that. setUp starts an OcrStandInServer on a local port,
 * points BaiduOcrApi.baseUrl at it and presets BaseBdAiApiHelper.accessToken; tearDown stops the
 * server. open() sets the static tmpBitmap and shotResultType before the activity is built. Mode 8
 * ends in ProofreadActivity and mode 9 in TranslateActivity. The last test drives
 * BitmapEncodeCallback directly to check its -9 error reports.
 */
package flc.ast.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import flc.ast.TestUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.ocr.BitmapEncodeCallback;
import app.ocr.OcrConfig;
import app.ocr.OcrManager;
import app.ocr.OcrProvider;
import app.ocr.baidu.BaiduOcrApi;
import cbna.doao.doai.R;
import ocrserver.OcrStandInServer;
import stark.common.apis.baidu.BaseBdAiApiHelper;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.ViewUtil;
import stark.common.basic.view.CropView;

/** Crop and recognise, through the BAIDU chain and the OCR stand-in, and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class ShootResultActivityTest {
    private OcrStandInServer server;

    @Before
    public void setUp() throws Exception {
        TestUtil.startApp();
        server = new OcrStandInServer();
        // start() returns the port the server listens on.
        BaiduOcrApi.baseUrl = "http://127.0.0.1:" + server.start();
        // A non-empty token; the refused-token test empties it instead.
        BaseBdAiApiHelper.accessToken = "stand-in-token";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The statics are set before build() so the new activity starts from this image and mode.
     */
    private static ShootResultActivity open(int type, String... lines) throws Exception {
        ShootResultActivity.tmpBitmap = TestUtil.textBitmap(lines);
        ShootResultActivity.shotResultType = type;
        return Robolectric.buildActivity(ShootResultActivity.class).setup().get();
    }

    /**
     * One drag gesture: DOWN at the start point, a single MOVE to the end point and UP there, all
     * with event time 0.
     */
    private static void drag(CropView view, float x0, float y0, float x1, float y1) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void cropsTopLineRecognisesItAndProofreads() throws Exception {
        ShootResultActivity a = open(8, "HELLO", "WORLD");
        CropView crop = a.mDataBinding.cropView;
        Point shown = ViewUtil.getImgSize(a.mDataBinding.ivImage);
        // The crop starts as wide as the shown image, within half a pixel.
        assertEquals(shown.x, crop.getCropRectForImg().width(), 0.5f);
        // This takes the image as centred in the crop view, so its bottom-right corner sits at
        // half of view size plus shown size; for example, a 1000-pixel view showing 800 pixels
        // gives 900.
        float right = (crop.getWidth() + shown.x) / 2f, bottom = (crop.getHeight() + shown.y) / 2f;
        // Moving that corner up by half the shown height keeps the top half, the HELLO line of the
        // two-line image.
        drag(crop, right, bottom, right, bottom - shown.y / 2f);

        a.mDataBinding.ivShotResultConfirm.performClick();
        // While scanning, Confirm is disabled and Back only shows the exit tip instead of closing.
        assertTrue(crop.isScaning());
        assertFalse(a.mDataBinding.ivShotResultConfirm.isEnabled());
        a.mDataBinding.ivBack.performClick();
        assertEquals(a.getString(R.string.exit_tip_for_ocr), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        TestUtil.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(ProofreadActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Only the top line is recognised, and the proofread image is the cropped top half: the
        // full 600-pixel width and about 120 high, with 3 pixels of slack for rounding.
        assertEquals("HELLO", ProofreadActivity.proofreadContent);
        assertEquals(600, ProofreadActivity.proofreadBitmap.getWidth());
        assertEquals(120, ProofreadActivity.proofreadBitmap.getHeight(), 3);
        // The result screen closes itself once ProofreadActivity starts.
        assertTrue(a.isFinishing());
    }

    @Test
    public void sameCropReusesTextAndNoNetworkIsRefused() throws Exception {
        ShootResultActivity a = open(9, "HELLO WORLD");
        a.mDataBinding.ivShotResultConfirm.performClick();
        TestUtil.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(TranslateActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("HELLO WORLD", TranslateActivity.translateContent);

        // Cleared so the second click must set it again.
        TranslateActivity.translateContent = null;
        // Robolectric's SystemClock.sleep moves the virtual clock, leaving a second between
        // clicks.
        SystemClock.sleep(1000);
        a.mDataBinding.ivShotResultConfirm.performClick();
        assertEquals(TranslateActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("HELLO WORLD", TranslateActivity.translateContent);
        // With the crop unchanged, the text is reused without a new scan, and the Intent is there
        // at once without waitFor.
        assertFalse(a.mDataBinding.cropView.isScaning());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network. The crop and text are still the ones reused above, yet the click is
        // refused, so the network check comes before reuse.
        shadowOf(cm).setActiveNetworkInfo(null);
        SystemClock.sleep(1000);
        a.mDataBinding.ivShotResultConfirm.performClick();
        assertEquals("请先链接网络", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void refusedTokenShowsMessageAndReenablesButton() throws Exception {
        // With an empty token the Baidu step fails with the token toast, Confirm is re-enabled and
        // scanning stops.
        BaseBdAiApiHelper.accessToken = "";
        ShootResultActivity a = open(8, "HELLO");
        a.mDataBinding.ivShotResultConfirm.performClick();
        TestUtil.waitFor(() -> a.mDataBinding.ivShotResultConfirm.isEnabled());
        assertEquals("获取百度token失败", TestUtil.toast());
        assertFalse(a.mDataBinding.cropView.isScaning());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void unencodableImageAndErrorReplyReportMinus9() throws Exception {
        OcrManager manager = new OcrManager(new OcrConfig(OcrProvider.BAIDU, "k", "s"));
        List<String> got = new ArrayList<>();
        // A 1x1 bitmap narrowed to width 0 by setWidth, so it has no pixels to encode.
        Bitmap empty = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        empty.setWidth(0);
        // Run through RxUtil, the callback reports code -9, the message param image not exist and
        // null data.
        RxUtil.create(null, new BitmapEncodeCallback(manager, empty, null, (code, msg, data) -> got.add(code + " " + msg + " " + data)));
        TestUtil.waitFor(() -> got.size() == 1);
        assertEquals("-9 param image not exist null", got.get(0));
        // Calling accept(null) directly reports -9 with the load-image error text.
        new BitmapEncodeCallback(manager, empty, null, (code, msg, data) -> got.add(code + " " + msg)).accept(null);
        assertEquals("-9 加载图片错误", got.get(1));
    }
}
