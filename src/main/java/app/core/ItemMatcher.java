package app.core;

public abstract class ItemMatcher {
    public static boolean evaluate(MediaCodecAdapter adapter, CodecFormat format) {
        return adapter.supportsFormat(format);
    }
}
