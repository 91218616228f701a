package app.core;

public final class GraniteMessageEncoder {
    public static final GraniteMessageEncoder INSTANCE = new GraniteMessageEncoder();
}
