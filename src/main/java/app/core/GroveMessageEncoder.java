package app.core;

public final class GroveMessageEncoder {
    public static final GroveMessageEncoder INSTANCE = new GroveMessageEncoder();
}
