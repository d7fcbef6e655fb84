package app.ocr;

import com.stark.imgocr.api.bean.OcrRetBean;

import e.a.a.a.e.d_2;
import e.c.a.d.l_2;

/**
 * Turns a finished HTTP response into one callback result, or none when the callback is null.
 */
public class ResponseNotifier implements Runnable {
    public final AliyunOcrClient.OcrResponseCallback holder;
    public final d_2 response;

    public ResponseNotifier(AliyunOcrClient.OcrResponseCallback holder, d_2 response) {
        this.holder = holder;
        this.response = response;
    }

    @Override
    public void run() {
        // Any status other than 200 is reported with the status as the code and no message or
        // data.
        if (response.c != 200) {
            if (holder.callback != null)
                holder.callback.onResult2("" + response.c, null, null);
            return;
        }

        if (holder.callback != null) {
            try {
                // The body is decoded with the platform default charset; a parse failure is
                // reported as code "-9".
                OcrRetBean retBean = l_2.a(new String(response.a_4), OcrRetBean.class);
                holder.callback.onResult2(retBean.getCode(), retBean.getMsg(), retBean.getResult());
            } catch (Exception e) {
                e.printStackTrace();
                holder.callback.onResult2("-9", e.getMessage(), null);
            }
        }
    }
}
