package app.core;

/** Marker type of MediaSourceBuilder.HOLDER (never set). */
public final class Placeholder {
}
