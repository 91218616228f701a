package app.core;

public final class FjordMessageEncoder {
    public static final FjordMessageEncoder INSTANCE = new FjordMessageEncoder();
}
