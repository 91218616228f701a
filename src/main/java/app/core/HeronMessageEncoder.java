package app.core;

public final class HeronMessageEncoder {
    public static final HeronMessageEncoder INSTANCE = new HeronMessageEncoder();
}
