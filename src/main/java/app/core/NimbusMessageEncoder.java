package app.core;

public final class NimbusMessageEncoder {
    public static final NimbusMessageEncoder INSTANCE = new NimbusMessageEncoder();
}
