/*
 * Encodes a bitmap off the calling path and hands the Base64 text to the manager's OCR service.
 * doBackground compresses and encodes, and accept receives the emitted string and calls imgUrlOcr
 * with it.
 */
package app.ocr;

import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.stark.imgocr.api.bean.OcrRetBean;

import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public class BitmapEncodeCallback implements RxUtil.Callback<String> {
    public final OcrManager client;
    public final Bitmap bitmap;
    public final LifecycleOwner context;
    public final OcrCallback<List<OcrRetBean.Word>> callback;

    public BitmapEncodeCallback(OcrManager client, Bitmap bitmap, LifecycleOwner context, OcrCallback<List<OcrRetBean.Word>> callback) {
        this.client = client;
        this.bitmap = bitmap;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void doBackground(ObservableEmitter<String> emitter) {
        // Quality compression aims at 2 * 1024 * 1024 = 2,097,152 bytes; false leaves the caller's
        // bitmap unrecycled.
        emitter.onNext(EncodeUtils.base64Encode2String(ImageUtils.compressByQuality(bitmap, 2 * 1024 * 1024L, false)));
    }

    @Override
    public void accept(String base64) {
        if (base64 != null) {
            // For ALI, a data URI prefix is added unless the text already starts with "http";
            // other providers get the bare Base64.
            client.service.imgUrlOcr(context, client.config.provider == OcrProvider.ALI && !base64.startsWith("http") ? "data:image/jpeg;base64," + base64 : base64, callback);
        } else {
            // "-9" is the local failure code these files use; callback may be null.
            if (callback != null)
                callback.onResult("-9", "加载图片错误", null);
        }
    }
}
