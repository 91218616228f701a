package app.core;

public final class GorgeMessageEncoder {
    public static final GorgeMessageEncoder INSTANCE = new GorgeMessageEncoder();
}
