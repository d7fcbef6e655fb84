/*
 * Receives a Baidu access token and, when one is present, starts the image OCR request with that
 * token and the stored key, passing the caller's callback straight through. A null or empty token
 * ends the chain with failure and the message it arrived with.
 */
package app.ocr;

import android.text.TextUtils;

import app.ocr.baidu.BaiduOcrApi;

import androidx.lifecycle.LifecycleOwner;

import com.stark.imgocr.api.bean.OcrRetBean;

import java.util.List;

import stark.common.basic.retrofit.IReqRetCallback;

public class ResultCallback implements IReqRetCallback<String> {
    public final IReqRetCallback<List<OcrRetBean.Word>> callback;
    public final LifecycleOwner context;
    public final String key;

    public ResultCallback(BaiduApiHelper baiduApiHelper, IReqRetCallback<List<OcrRetBean.Word>> callback, LifecycleOwner context, String key) {
        this.callback = callback;
        this.context = context;
        this.key = key;
    }

    @Override
    public void onResult(boolean success, String msg, String token) {
        if (TextUtils.isEmpty(token)) {
            if (callback != null) {
                callback.onResult(false, msg, null);
            }
            return;
        }
        // callback is passed on as it is, even when null.
        BaiduOcrApi.imgUrlOcr_baidu(context, token, key, callback);
    }
}
