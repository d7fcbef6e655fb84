// Stand-in for the maker's SDK class sdk.common.translate.TranslateManager (a remote translation
// service): no served package translates, so the result is the text tagged with the target
// language, e.g. "[EN] text".
package sdk.common.translate;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.other.LanCode;
import stark.common.other.bean.TranslateRet;

public class TranslateManager {
    private static final TranslateManager INSTANCE = new TranslateManager();

    public static TranslateManager getInstance() {
        return INSTANCE;
    }

    /**
     * Answers on the main thread; blank text fails.
     */
    public void translate(LifecycleOwner owner, String text, LanCode from, LanCode to, IReqRetCallback<TranslateRet> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (text == null || text.trim().isEmpty()) {
                callback.onResult(false, "翻译内容不能为空", null);
            } else {
                callback.onResult(true, "success", new TranslateRet("[" + to.name() + "] " + text));
            }
        });
    }
}
