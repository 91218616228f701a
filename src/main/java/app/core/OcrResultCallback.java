package app.core;

/** Receives the result of one OCR screenshot capture, or null when the capture failed. */
public interface OcrResultCallback extends Action2<Object, Object> {
}
