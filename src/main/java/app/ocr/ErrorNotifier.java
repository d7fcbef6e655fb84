/*
 * Runs on the main looper after a failed request and reports code "-9" with the exception message
 * and no data to the holder's callback, if one is set.
 */
package app.ocr;

public class ErrorNotifier implements Runnable {
    public final AliyunOcrClient.OcrResponseCallback holder;
    public final Exception error;

    public ErrorNotifier(AliyunOcrClient.OcrResponseCallback holder, Exception error) {
        this.holder = holder;
        this.error = error;
    }

    @Override
    public void run() {
        OcrCallback callback = holder.callback;
        if (callback != null) callback.onResult("-9", error.getMessage(), null);
    }
}
