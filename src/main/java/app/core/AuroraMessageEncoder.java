package app.core;

public final class AuroraMessageEncoder {
    public static final AuroraMessageEncoder INSTANCE = new AuroraMessageEncoder();
}
