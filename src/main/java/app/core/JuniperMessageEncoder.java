package app.core;

public final class JuniperMessageEncoder {
    public static final JuniperMessageEncoder INSTANCE = new JuniperMessageEncoder();
}
