package app.core;

public final class GullMessageEncoder {
    public static final GullMessageEncoder INSTANCE = new GullMessageEncoder();
}
