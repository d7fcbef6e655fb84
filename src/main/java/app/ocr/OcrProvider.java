/*
 * Selects which backend OcrManager builds; null is treated like ALI.
 */
package app.ocr;

public enum OcrProvider {
    BAIDU,
    ALI
}
