package app.core;

public final class FlintMessageEncoder {
    public static final FlintMessageEncoder INSTANCE = new FlintMessageEncoder();
}
