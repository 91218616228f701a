package app.core;

public final class HorizonMessageEncoder {
    public static final HorizonMessageEncoder INSTANCE = new HorizonMessageEncoder();
}
