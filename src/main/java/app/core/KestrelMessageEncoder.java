package app.core;

public final class KestrelMessageEncoder {
    public static final KestrelMessageEncoder INSTANCE = new KestrelMessageEncoder();
}
