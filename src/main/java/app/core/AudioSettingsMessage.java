/*
 * Message type whose default instance is registered when the class loads. dynamicMethod dispatches
 * on i - 1 and returns the memoized init state, the message info, a new instance, a builder or the
 * shared default instance.
 */
package app.core;

public final class AudioSettingsMessage extends GeneratedMessage {
    private static final AudioSettingsMessage defaultInstance = new AudioSettingsMessage();
    private int bitDepth_;
    private int channelCount_;
    private int durationMs_;
    private int frameSize_;
    private int sampleRate_;
    private AudioSettings settings_;
    private float volume_;
    /**
     * Starts at 2; the default branch of dynamicMethod sets it to 0 when other is null and 1
     * otherwise, and case 0 reports it.
     */
    private byte memoizedInitState = 2;

    static {
        GeneratedMessage.registerDefaultInstance(AudioSettingsMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage other) {
        // i = 1 gives the init state, 3 the info, 4 a new instance, 5 a builder and 6 the default;
        // any other i, including 2, takes the default branch.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedInitState);
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", "", "", "", "", ""});
            case 3:
                return new AudioSettingsMessage();
            case 4:
                return new AudioSettingsBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                if (other == null) {
                    this.memoizedInitState = (byte) 0;
                } else {
                    this.memoizedInitState = (byte) 1;
                }
                return null;
        }
    }
}
