/*
 * Message of encoding preset settings, including HDR, alpha and low-latency flags, bit depth, GOP
 * size, B-frames, color range and space, a label and dithering and smoothing switches. Class
 * loading registers one default instance; dynamicMethod answers numbered requests with a fixed
 * initialized value, the schema, a new instance, a builder or that default.
 */
package app.core;

public final class ExportPreset extends ProtoMessage {
    private static final ExportPreset DEFAULT_INSTANCE;

    private int bitField0_;

    private boolean hasHdr_;

    private int bitDepth_;

    private boolean hasAlpha_;

    private int gopSize_;

    private int bFrames_;

    private boolean lowLatency_;

    private int colorRange_;

    private ByteData colorSpace_;

    private String label_ = "";

    private boolean enableDithering_;

    private boolean enableSmoothing_;

    static {
        ExportPreset defaultInstance = new ExportPreset();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(ExportPreset.class, defaultInstance);
    }

    /**
     * Defaults that differ from Java's zero values: color range -1, empty color-space bytes, and
     * dithering and smoothing on.
     */
    public ExportPreset() {
        this.colorRange_ = -1;
        this.colorSpace_ = ByteData.EMPTY;
        this.enableDithering_ = true;
        this.enableSmoothing_ = true;
    }

    @Override // app.core.ProtoMessage
    public final Object dynamicMethod(int i, ProtoMessage protoMessage) {
        // With nothing memoized, i = 1 always answers 1; i = 2 and unknown codes return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // The schema's object array includes the TypeFlagSet entries TYPE_2 and TYPE_3
                // among its plain entries.
                return new RawSchemaInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", "", TypeFlagSet.TYPE_2, "", "", "", "", "", "", TypeFlagSet.TYPE_3, "", TypeFlagSet.TYPE_3, ""});
            case 3:
                return new ExportPreset();
            case 4:
                return new ExportPresetBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
