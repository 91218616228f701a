/*
 * Constants taken from OpenCV's CvType, so the image code names its element types in one place.
 * CV_32SC2 has two signed 32-bit channels per element.
 */
package app.core;

import org.opencv.core.CvType;

/** OpenCV matrix element types used by the OCR image code. */
public final class MatTypes {
    public static final int CV_32SC2 = CvType.CV_32SC2;
    /** One unsigned 8-bit channel: a gray image or mask. */
    public static final int GRAY8 = CvType.CV_8UC1;

    private MatTypes() {
    }
}
