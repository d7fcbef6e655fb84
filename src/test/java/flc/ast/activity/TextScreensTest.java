/*
 * Robolectric tests of the screens after recognition. ProofreadActivity shows the text, copies it
 * and passes it on to translation. TranslateActivity translates it and copies after a delay, and
 * LanguageActivity picks the target language. Input reaches each screen through static fields
 * (proofreadBitmap, proofreadContent, translateContent) set before the activity is built. The
 * language pick runs as a started-for-result activity whose result the test hands back itself with
 * receiveResult; translated text here has the form shown in "[EN] HELLO".
 */
package flc.ast.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import flc.ast.TestUtil;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cbna.doao.doai.R;
import sdk.common.translate.TranslateLanguages;
import stark.common.other.LanCode;
import ui.font.FontHelper;

/** Proofread, translate, pick a language. */
@RunWith(RobolectricTestRunner.class)
public class TextScreensTest {

    @Before
    public void setUp() throws Exception {
        TestUtil.startApp();
    }

    /**
     * The position of a language in the target list. getChildAt works with it only while the rows
     * follow that list order and all of them are laid out from the top.
     */
    private static int indexOf(LanCode code) {
        return TranslateLanguages.getTargetLanguages().indexOf(code);
    }

    /**
     * Returns null when nothing has been copied yet, so the delayed-copy check can tell the moment
     * before the copy from the moment after.
     */
    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.hasPrimaryClip() ? cm.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    @Test
    public void proofreadShowsCopiesAndTranslates() throws Exception {
        ProofreadActivity.proofreadBitmap = TestUtil.textBitmap("HELLO");
        ProofreadActivity.proofreadContent = "HELLO";
        ProofreadActivity p = Robolectric.buildActivity(ProofreadActivity.class).setup().get();
        assertNotNull(p.mDataBinding.proofreadImage.getDrawable());
        assertEquals("HELLO", p.mDataBinding.proofreadText.getText().toString());
        // The light font loads in the background into the shared cache, and the proofread text
        // then uses that same Typeface object.
        TestUtil.waitFor(() -> FontHelper.typefaceCache.get("fonts/light.ttf") != null);
        assertSame(FontHelper.typefaceCache.get("fonts/light.ttf"), p.mDataBinding.proofreadText.getTypeface());

        p.mDataBinding.ivProofreadCopy.performClick();
        assertEquals("HELLO", clipboard());
        assertEquals(p.getString(R.string.have_copy), ShadowToast.getTextOfLatestToast());
        // Whitespace-only text counts as empty: it gives a toast and no translation screen.
        p.mDataBinding.proofreadText.setText(" \n");
        p.mDataBinding.ivProofreadTransfer.performClick();
        assertEquals("当前提取文字内容为空,请重新进行拍摄", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(p).getNextStartedActivity());
        p.mDataBinding.proofreadText.setText("HELLO AGAIN");
        p.mDataBinding.ivProofreadTransfer.performClick();
        assertEquals(TranslateActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
        assertEquals("HELLO AGAIN", TranslateActivity.translateContent);
        // Reshoot just closes the proofread screen.
        p.mDataBinding.ivProofreadReShoot.performClick();
        assertTrue(p.isFinishing());
    }

    @Test
    public void translatesToEnglishCopiesAndRetranslatesInPickedLanguage() throws Exception {
        // Blank content yields a toast and an empty result once the looper is idled and the posted
        // work has run.
        TranslateActivity.translateContent = " ";
        TranslateActivity failed = Robolectric.buildActivity(TranslateActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("翻译内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("", failed.mDataBinding.tvResult.getText().toString());

        TranslateActivity.translateContent = "HELLO";
        TranslateActivity t = Robolectric.buildActivity(TranslateActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[EN] HELLO", t.mDataBinding.tvResult.getText().toString());
        // The copy shows copyingView first and writes the clipboard after exactly 1000 ms: still
        // empty at 999, set at 1000, after which copyLayout shows.
        t.mDataBinding.tvCopy.performClick();
        assertEquals(View.VISIBLE, t.mDataBinding.copyingView.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertNull(clipboard());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("[EN] HELLO", clipboard());
        assertEquals(View.VISIBLE, t.mDataBinding.copyLayout.getVisibility());

        t.mDataBinding.ivLanguageSelector.performClick();
        // The selector starts LanguageActivity for a result; the test builds that activity from
        // the same Intent.
        Intent pick = shadowOf(t).getNextStartedActivityForResult().intent;
        LanguageActivity l = Robolectric.buildActivity(LanguageActivity.class, pick).setup().get();
        // Tapping the JP row and confirming finishes LanguageActivity with a result, which
        // receiveResult then delivers back.
        l.mDataBinding.rvLanguage.getChildAt(indexOf(LanCode.JP)).performClick();
        l.mDataBinding.tvLanguageConfirm.performClick();
        assertTrue(l.isFinishing());
        shadowOf(t).receiveResult(pick, Activity.RESULT_OK, shadowOf(l).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LanCode.JP.getName(), t.mDataBinding.tvLanguage.getText().toString());
        // The new language's name shows, and the text is translated again, now into JP.
        assertEquals("[JP] HELLO", t.mDataBinding.tvResult.getText().toString());
    }

    @Test
    public void languageListHighlightsTappedRowAndBackLeaves() {
        // The current language arrives as its name in the currentLanguage extra, and its row
        // starts selected.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanguageActivity.class).putExtra("currentLanguage", LanCode.EN.getName());
        LanguageActivity l = Robolectric.buildActivity(LanguageActivity.class, intent).setup().get();
        assertEquals(TranslateLanguages.getTargetLanguages().size(), l.mDataBinding.rvLanguage.getAdapter().getItemCount());
        View en = l.mDataBinding.rvLanguage.getChildAt(indexOf(LanCode.EN));
        View fra = l.mDataBinding.rvLanguage.getChildAt(indexOf(LanCode.FRA));
        assertTrue(en.findViewById(R.id.selectorView).isSelected());
        fra.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The rows are fetched again after idling the looper; of the two, FRA is now the selected
        // one.
        assertTrue(l.mDataBinding.rvLanguage.getChildAt(indexOf(LanCode.FRA)).findViewById(R.id.selectorView).isSelected());
        assertFalse(l.mDataBinding.rvLanguage.getChildAt(indexOf(LanCode.EN)).findViewById(R.id.selectorView).isSelected());
        // Back closes the screen without a result, leaving RESULT_CANCELED.
        l.mDataBinding.ivLanguageBack.performClick();
        assertTrue(l.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(l).getResultCode());
    }
}
