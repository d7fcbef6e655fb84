/*
 * Common entry for both backends; results come back through the callback rather than a return
 * value.
 */
package app.ocr;

import androidx.lifecycle.LifecycleOwner;

import com.stark.imgocr.api.bean.OcrRetBean;

import java.util.List;

public interface OcrService {
    void imgUrlOcr(LifecycleOwner context, String imgUrl, OcrCallback<List<OcrRetBean.Word>> callback);
}
