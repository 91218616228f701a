package app.core;

public final class GlErrorsEncoder {
    public static final GlErrorsEncoder INSTANCE = new GlErrorsEncoder();
}
