package app.core;

public final class HeathMessageEncoder {
    public static final HeathMessageEncoder INSTANCE = new HeathMessageEncoder();
}
