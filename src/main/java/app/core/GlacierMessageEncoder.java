package app.core;

public final class GlacierMessageEncoder {
    public static final GlacierMessageEncoder INSTANCE = new GlacierMessageEncoder();
}
