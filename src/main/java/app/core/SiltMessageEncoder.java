package app.core;

public final class SiltMessageEncoder {
    public static final SiltMessageEncoder INSTANCE = new SiltMessageEncoder();
}
