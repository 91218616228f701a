package app.core;

public final class ElmMessageEncoder {
    public static final ElmMessageEncoder INSTANCE = new ElmMessageEncoder();
}
