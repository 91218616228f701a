/*
 * Keeps its helper and default instance but writes nothing. writeTo always throws
 * UnsupportedOperationException, whatever message or writer it is given.
 */
package app.core;

/** Schema of a message-set message (flag 2 of its info); no message here is a message set, so it cannot write one. */
public final class RawSchema implements MessageSchema {
    public final AudioEngine helper;
    public final Object defaultInstance;

    public RawSchema(AudioEngine helper, Object defaultInstance) {
        this.helper = helper;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public void writeTo(Object message, Object writer) {
        throw new UnsupportedOperationException("message sets are not supported");
    }
}
