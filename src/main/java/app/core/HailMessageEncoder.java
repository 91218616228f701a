package app.core;

public final class HailMessageEncoder {
    public static final HailMessageEncoder INSTANCE = new HailMessageEncoder();
}
