/*
 * Holds the provider choice and credentials; for ALI, OcrManager rejects a null or empty key or
 * secret.
 */
package app.ocr;

public class OcrConfig {
    public OcrProvider provider;
    public String appKey;
    public String appSecret;

    public OcrConfig(OcrProvider provider, String appKey, String appSecret) {
        this.provider = provider;
        this.appKey = appKey;
        this.appSecret = appSecret;
    }
}
