package app.core;

public final class FirMessageEncoder {
    public static final FirMessageEncoder INSTANCE = new FirMessageEncoder();
}
