/*
 * Checks that opening ProofreadActivity loads fonts/light.ttf into FontHelper.typefaceCache in the
 * background and sets it on the proofread text. It then checks that applyLightFont on another view
 * uses the cached Typeface at once.
 */
package ui.font;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.TestUtil;
import flc.ast.activity.ProofreadActivity;

/** The proofread text gets fonts/light.ttf loaded in the background; later calls use the cache at once. */
@RunWith(RobolectricTestRunner.class)
public class FontHelperTest {

    @Test
    public void loadsLightFontOnceThenAppliesAtOnce() throws Exception {
        // The cache is static and shared with other tests, so it is cleared to force a fresh load.
        FontHelper.typefaceCache.clear();
        ProofreadActivity.proofreadBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        ProofreadActivity.proofreadContent = "text";
        TextView text = Robolectric.setupActivity(ProofreadActivity.class).findViewById(cbna.doao.doai.R.id.proofreadText);
        TestUtil.waitFor(() -> !FontHelper.typefaceCache.isEmpty());
        Typeface light = FontHelper.typefaceCache.get("fonts/light.ttf");
        assertNotNull(light);
        // Robolectric's Typeface shadow records the asset path as the family name.
        assertEquals("fonts/light.ttf", shadowOf(light).getFontDescription().getFamilyName());
        assertSame(light, text.getTypeface());

        TextView other = new TextView(text.getContext());
        // No wait here: with the cache filled, the font is set within this call.
        FontHelper.applyLightFont(other);
        assertSame(light, other.getTypeface());
    }
}
