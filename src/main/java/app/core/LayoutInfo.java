package app.core;

/**
 * Size is packed into a single long.
 */
public interface LayoutInfo {

    DrawingScope getDensityInfo();
    long getPackedSize();

    LayoutDirection getLayoutDirection();
}
