package app.core;

/** The platform text layout engine that ellipsis offsets are measured with. */
public final class TextEngine {
}
