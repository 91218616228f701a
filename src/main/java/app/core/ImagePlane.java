/*
 * Plain mutable holder; callers set width, height and bytes directly.
 */
package app.core;

/** Pixel data of one captured image: size and the raw bytes. */
public final class ImagePlane {
    public int width;
    public int height;
    public byte[] bytes;
}
