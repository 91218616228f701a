package app.core;

public final class HemlockMessageEncoder {
    public static final HemlockMessageEncoder INSTANCE = new HemlockMessageEncoder();
}
