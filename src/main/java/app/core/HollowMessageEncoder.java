package app.core;

public final class HollowMessageEncoder {
    public static final HollowMessageEncoder INSTANCE = new HollowMessageEncoder();
}
