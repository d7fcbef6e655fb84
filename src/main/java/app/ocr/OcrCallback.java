/*
 * Single result sink carrying code, message and payload; failure paths here pass null data.
 */
package app.ocr;

public interface OcrCallback<T> {
    void onResult(String code, String msg, T data);
}
