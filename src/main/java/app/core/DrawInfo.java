/*
 * Fields are fixed at construction. size is kept as one long value and returned unchanged by
 * size().
 */
package app.core;

/** What a paint scope draws into: its size, the target that insets the drawing area, and the canvas transform. */
public final class DrawInfo {
    public final DrawTarget target;
    private final Transform transform;
    private final long size;

    public DrawInfo(long size, DrawTarget target, Transform transform) {
        this.size = size;
        this.target = target;
        this.transform = transform;
    }

    public long size() {
        return size;
    }

    public Transform getTransform() {
        return transform;
    }
}
