package flc.ast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.UtilsFileProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import stark.common.basic.utils.FastClickUtil;

/** Shared bits of the screen tests. */
public final class TestUtil {

    /**
     * What Android does at process start and Robolectric leaves out: utilcodex's manifest provider
     * (Utils.init). Also forgets the last tap of an earlier test.
     */
    public static void startApp() throws Exception {
        Robolectric.buildContentProvider(UtilsFileProvider.class).create();
        Field last = FastClickUtil.class.getDeclaredField("sLastTime");
        last.setAccessible(true);
        last.set(null, -1L);
    }

    /** Runs the main looper until cond holds (at most 15 s). */
    public static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 750 && !cond.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(cond.getAsBoolean());
    }

    /** The text of the latest toast, a plain one or utilcodex's own view. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null || t.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Black lines of text on white, encoded as format ("png" or "jpg"). */
    public static byte[] textImage(String format, String... lines) throws IOException {
        BufferedImage img = new BufferedImage(600, 120 * lines.length, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 48));
        for (int i = 0; i < lines.length; i++) {
            g.drawString(lines[i], 20, 80 + 120 * i);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }

    public static Bitmap textBitmap(String... lines) throws IOException {
        byte[] png = textImage("png", lines);
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }
}
