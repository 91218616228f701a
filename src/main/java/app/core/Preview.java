package app.core;

/** A media item whose artwork is being loaded ({@link PreviewFactory} pairs it with the bitmap). */
public final class Preview {
}
