/*
 * Immutable holder of a frame's plane, format and rotation; the plane keeps public mutable fields,
 * so its contents can still change.
 */
package app.core;

/** A captured image: its pixel plane, pixel format and rotation in degrees. */
public final class ImageFrame {
    public final ImagePlane plane;
    public final int format;
    public final int rotation;

    public ImageFrame(ImagePlane plane, int format, int rotation) {
        this.plane = plane;
        this.format = format;
        this.rotation = rotation;
    }
}
