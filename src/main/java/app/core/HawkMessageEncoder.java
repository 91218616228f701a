package app.core;

public final class HawkMessageEncoder {
    public static final HawkMessageEncoder INSTANCE = new HawkMessageEncoder();
}
