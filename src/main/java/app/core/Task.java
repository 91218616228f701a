package app.core;


import androidx.media3.common.Format;
public final class Task {

    public final Format format;
    public final int width;
    public final int height;
    public final float aspectRatio;
    public final long timestampUs;

    public Task(Format format, int width, int height, float aspectRatio, long timestampUs) {
        // Width and height must be positive. aspectRatio and timestampUs are stored without
        // checks.
        Check.checkArgument(width > 0, "width must be positive, but is: " + width);
        Check.checkArgument(height > 0, "height must be positive, but is: " + height);

        this.format = format;
        this.width = width;
        this.height = height;
        this.aspectRatio = aspectRatio;
        this.timestampUs = timestampUs;
    }
}
