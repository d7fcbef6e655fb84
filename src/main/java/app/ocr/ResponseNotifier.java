/*
 * Runs on the main looper with the raw response and reports it to the holder's callback. A non-200
 * status is passed on as the code alone. A 200 body is parsed as JSON into OcrRetBean, and its
 * code, message and word list are forwarded.
 */
package app.ocr;

import com.stark.imgocr.api.bean.OcrRetBean;

import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.blankj.utilcode.util.GsonUtils;

public class ResponseNotifier implements Runnable {
    public final AliyunOcrClient.OcrResponseCallback holder;
    public final ApiResponse response;

    public ResponseNotifier(AliyunOcrClient.OcrResponseCallback holder, ApiResponse response) {
        this.holder = holder;
        this.response = response;
    }

    @Override
    public void run() {
        // A 403, for example, reaches callback as code "403" with null message and null data.
        if (response.getCode() != 200) {
            if (holder.callback != null)
                holder.callback.onResult("" + response.getCode(), null, null);
            return;
        }

        if (holder.callback != null) {
            try {
                // The body is decoded with the platform default charset before Gson parsing.
                OcrRetBean retBean = GsonUtils.fromJson(new String(response.getBody()), OcrRetBean.class);
                holder.callback.onResult(retBean.getCode(), retBean.getMsg(), retBean.getResult());
            } catch (Exception e) {
                e.printStackTrace();
                // Parse or mapping errors become code "-9" with the exception message.
                holder.callback.onResult("-9", e.getMessage(), null);
            }
        }
    }
}
