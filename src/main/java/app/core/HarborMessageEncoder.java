package app.core;

public final class HarborMessageEncoder {
    public static final HarborMessageEncoder INSTANCE = new HarborMessageEncoder();
}
