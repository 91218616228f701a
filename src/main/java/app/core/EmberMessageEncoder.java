package app.core;

public final class EmberMessageEncoder {
    public static final EmberMessageEncoder INSTANCE = new EmberMessageEncoder();
}
