package app.core;

public final class GlenMessageEncoder {
    public static final GlenMessageEncoder INSTANCE = new GlenMessageEncoder();
}
