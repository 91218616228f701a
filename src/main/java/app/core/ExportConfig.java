/*
 * Protocol-buffer style message holding export settings, including size, frame rate, start, end
 * and duration, bitrates, speed, volume, audio flags, output path and name, nested format and
 * timeline messages and several repeated lists. One default instance is created and registered
 * when the class loads. dynamicMethod answers the base class's numbered requests with the memoized
 * initialized flag, the schema, a new instance, a builder or that default.
 */
package app.core;

public final class ExportConfig extends BaseMessage {
    private static final ExportConfig DEFAULT_INSTANCE;
    private int width_;
    private float frameRate_;
    private boolean hasFrameRate_;
    private int height_;
    private int bitField0_;
    private AudioSettingsMessage audioFormat_;
    private AudioSettingsMessage videoFormat_;
    private AudioSettingsMessage audioSettings_;
    private float speed_;
    private float volume_;
    private boolean includeAudio_;
    private int durationMs_;
    private int startMs_;
    private boolean muted_;
    private OutputOptionsMessage outputOptions_;
    private boolean hasAudio_;
    private int endMs_;
    private int audioBitrate_;
    private int videoBitrate_;
    private TimelineInfo timeline_;
    /**
     * 2 means not yet computed; the default branch of dynamicMethod overwrites it with 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    /**
     * Repeated fields start as the shared empty list and strings as empty text, so no field is
     * null on a fresh message.
     */
    private ProtoList tracks_ = ProtoArrayList.EMPTY;
    private String outputPath_ = "";
    private ProtoList audioList_ = ProtoArrayList.EMPTY;
    private ProtoList subtitleList_ = ProtoArrayList.EMPTY;
    private String outputName_ = "";
    private ProtoList entryList_ = ProtoArrayList.EMPTY;

    static {
        ExportConfig defaultInstance = new ExportConfig();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(ExportConfig.class, defaultInstance);
    }

    @Override // app.core.ProtoMessage
    public final Object dynamicMethod(int i, ProtoMessage protoMessage) {
        // Codes are shifted down by one: i = 1 reads the memo, 3 returns the schema, 4 a new
        // message, 5 a builder over the default and 6 the default itself; 2 and unknown codes take
        // the default branch.
        switch (i - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                // The schema pairs the default instance with an object array that names the nested
                // classes FormatMessage, SubtitleMessage, PbMessage and TimelineMessage and the
                // FieldSpec.SPEC entry between plain entries.
                return new RawSchemaInfo(DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", FormatMessage.class, "", "", "", "", "", SubtitleMessage.class, "", "", "",
                                PbMessage.class, "", "", TimelineMessage.class, "", "", "", "", "", "", "", "", "",
                                "", "", FieldSpec.SPEC, "", "", ""});
            case 3:
                return new ExportConfig();
            case 4:
                return new ExportConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Any other request stores whether a message was supplied.
                this.memoizedIsInitialized = protoMessage == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
