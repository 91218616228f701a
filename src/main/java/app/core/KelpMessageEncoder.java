package app.core;

public final class KelpMessageEncoder {
    public static final KelpMessageEncoder INSTANCE = new KelpMessageEncoder();
}
