/*
 * Both fields refer to one shared instance, so anything changed through one is seen through the
 * other.
 */
package app.core;

/** The OCR page profile used for voice recognition (config and defaultProfile are the same one). */
public final class DefaultConfig2 {
    public static final OcrPageProfile defaultProfile = new OcrPageProfile();
    public static final OcrPageProfile config = defaultProfile;

    private DefaultConfig2() {
    }
}
