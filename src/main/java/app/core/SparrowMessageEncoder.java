package app.core;

public final class SparrowMessageEncoder {
    public static final SparrowMessageEncoder INSTANCE = new SparrowMessageEncoder();
}
