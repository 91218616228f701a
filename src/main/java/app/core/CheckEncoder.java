package app.core;

public final class CheckEncoder {
    public static final CheckEncoder INSTANCE = new CheckEncoder();
}
