package app.core;

public final class BuildersKtEncoder {
    public static final BuildersKtEncoder INSTANCE = new BuildersKtEncoder();
}
