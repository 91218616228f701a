package app.core;

public final class FlareMessageEncoder {
    public static final FlareMessageEncoder INSTANCE = new FlareMessageEncoder();
}
