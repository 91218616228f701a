/*
 * Renders a metadata track. render reads samples into a shared input buffer and decodes them,
 * flattening entries that are themselves decodable metadata. It keeps at most one pending event,
 * timed relative to streamOffset, and dispatches it once the playback position reaches its
 * timestamp. Dispatch goes through a Handler on the given Looper when there is one, or else calls
 * dispatchMetadata directly, which writes the entries into the player's metadata. setStreamFormats
 * must run after onStarted and before render decodes anything, because it supplies both the
 * decoder and the stream offset.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.media3.common.MediaMetadata;

import java.util.ArrayList;

public final class MetadataRenderer extends CodecCapsUtils implements Handler.Callback {
    public final Handler handler;
    public final EventListener metadataOutput;
    public final WaveformLoader2 decoderFactory;
    public final DecoderInputBuffer inputBuffer;
    public boolean inputEnded;
    public boolean outputEnded;
    public MetadataDecoder decoder;
    /**
     * While this is set, render reads no new input.
     */
    public MetadataFrame pendingEvent;
    /**
     * Set from the format's subsampleOffsetUs when a format is read, and copied into each sample
     * buffer before decoding.
     */
    public long lastTimestamp;
    /**
     * -9223372036854775807L marks an unset offset; toLocalTime checks against it.
     */
    public long streamOffset;

    public MetadataRenderer(EventListener eventListener, Looper looper) {
        super(5);
        WaveformLoader2 waveformLoader2 = WaveformLoader2.KIND_4;
        this.metadataOutput = eventListener;
        // With no looper there is no handler, so events are applied synchronously inside render.
        this.handler = looper == null ? null : new Handler(looper, this);
        this.decoderFactory = waveformLoader2;
        this.inputBuffer = new DecoderInputBuffer(1);
        this.streamOffset = -9223372036854775807L;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Only what == 1 is ever posted; any other message throws IllegalStateException.
        if (message.what == 1) {
            dispatchMetadata((MetadataFrame) message.obj);
            return true;
        }
        throw new IllegalStateException();
    }

    @Override
    public final int supportsFormat(Handle format) {
        // Metadata formats report 4 when drmFlag is 0 and 2 otherwise; all other formats report 0.
        if (decoderFactory.isMetadataMime(format)) {
            return CodecCapsUtils.combineFlags(format.drmFlag == 0 ? 4 : 2, 0, 0, 0);
        }
        return CodecCapsUtils.combineFlags(0, 0, 0, 0);
    }

    // Entries that carry their own decodable format are decoded and unwrapped recursively.
    public final void decodeEntries(MetadataFrame metadata, ArrayList<FrameRateSpec> out) {
        FrameRateSpec[] entries = metadata.entries;
        for (int i = 0; i < entries.length; i++) {
            FrameRateSpec entry = entries[i];
            Handle format = entry.getFormat();
            if (format != null) {
                WaveformLoader2 loader = decoderFactory;
                // An entry whose format is not a metadata MIME type falls through and is added as
                // it stands.
                if (loader.isMetadataMime(format)) {
                    MetadataDecoder decoder = loader.createDecoder(format);
                    byte[] rawData = entry.getData();
                    // getClass() throws NullPointerException if the entry has no data.
                    rawData.getClass();
                    DecoderInputBuffer buf = inputBuffer;
                    // Reuses the renderer's inputBuffer; render calls this only after its own
                    // decode of that buffer has returned.
                    buf.clear();
                    buf.reserve(rawData.length);
                    buf.data.put(rawData);
                    buf.flip();
                    MetadataFrame decoded = decoder.decode(buf);
                    if (decoded != null) {
                        // The entries of the decoded frame replace the wrapping entry, and a null
                        // decode drops it entirely. For example, a wrapper that decodes to two
                        // plain entries adds those two, not itself.
                        decodeEntries(decoded, out);
                    }
                    continue;
                }
            }
            out.add(entry);
        }
    }

    /**
     * Applies every entry to a copy of the player's metadata and stores the result. Event 14 is
     * scheduled only when the media metadata changed. Event 28 is always scheduled, and the
     * queue is then flushed.
     */
    public final void dispatchMetadata(MetadataFrame event) {
        EventListener listener = metadataOutput;
        PreviewMediaPlayer player = listener.player;
        // Starts from the current metadata, so fields the entries don't set keep their values.
        MediaMetadataBuilder builder = player.metadata.toBuilder();
        int i = 0;
        while (true) {
            FrameRateSpec[] entries = event.entries;
            if (i >= entries.length) {
                break;
            }
            entries[i].populate(builder);
            i++;
        }
        player.metadata = builder.build();
        MediaMetadata mediaMetadata = player.getAudioAttributes();
        // The new value comes from getAudioAttributes after player.metadata is replaced, and is
        // compared with the last one stored.
        if (!mediaMetadata.equals(player.mediaMetadata)) {
            player.mediaMetadata = mediaMetadata;
            player.queue.schedule(14, new ActionCallback2(20, listener));
        }
        player.queue.schedule(28, new ActionCallback2(21, event));
        player.queue.flush();
    }

    @Override
    public final String getName() {
        return "MetadataRenderer";
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    public final long toLocalTime(long timeUs) {
        // Check.check is given false when either the time or the offset is unset. Otherwise, for
        // example, timeUs 1500000 with offset 1000000 gives 500000.
        Check.check(timeUs != -9223372036854775807L);
        Check.check(streamOffset != -9223372036854775807L);
        return timeUs - streamOffset;
    }

    @Override
    public final boolean isEnded() {
        return outputEnded;
    }

    @Override
    public final void onStarted() {
        // decoder becomes null here, so setStreamFormats must run before render decodes again.
        pendingEvent = null;
        decoder = null;
        streamOffset = -9223372036854775807L;
    }

    @Override
    public final void onPositionReset(long positionUs, boolean joining) {
        // Drops an undelivered event and lets render read input again after a seek.
        pendingEvent = null;
        inputEnded = false;
        outputEnded = false;
    }

    @Override
    public final void setStreamFormats(Handle[] formats, long startPositionUs, long offsetUs) {
        // Only the first format is used to build the decoder.
        Handle format = formats[0];
        decoder = decoderFactory.createDecoder(format);
        MetadataFrame event = pendingEvent;
        if (event != null) {
            // Shift the pending event's timestamp into the new stream offset.
            long relativeTimestamp = event.timestampUs;
            // For example, a pending time of 200 under an old offset of 1000 and a new offset of
            // 1500 becomes 1000 + 200 - 1500 = -300.
            long timestampUs = streamOffset + relativeTimestamp - offsetUs;
            // A new frame is built only when the time actually changes.
            if (relativeTimestamp != timestampUs) {
                event = new MetadataFrame(timestampUs, event.entries);
            }
            pendingEvent = event;
        }
        // Updated only after the shift, which needs the old offset.
        streamOffset = offsetUs;
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) {
        ServiceRegistry2 formatHolder;
        boolean dispatched = true;
        // Loops while an event was dispatched, so several events that are already due are handled
        // in one call.
        while (dispatched) {
            if (!inputEnded && pendingEvent == null) {
                DecoderInputBuffer buf = inputBuffer;
                buf.clear();
                formatHolder = buffer;
                formatHolder.clear();
                int readSourceCode = readSource(formatHolder, buf, 0);
                // On -4 the sample buffer was filled; on -5 the format holder was filled instead.
                if (readSourceCode == -4) {
                    // A buffer with flag 4 set ends input and is not decoded.
                    if (buf.isFlagSet(4)) {
                        inputEnded = true;
                    } else if (buf.timeUs >= timestampOffset) {
                        buf.sampleTimestamp = lastTimestamp;
                        buf.flip();
                        MetadataDecoder decoder = this.decoder;
                        int i = LooperUtils.sdkInt;
                        MetadataFrame decoded = decoder.decode(buf);
                        if (decoded != null) {
                            ArrayList<FrameRateSpec> out = new ArrayList<>(decoded.entries.length);
                            decodeEntries(decoded, out);
                            // A frame that flattens to no entries produces no event.
                            if (!out.isEmpty()) {
                                pendingEvent = new MetadataFrame(toLocalTime(buf.timeUs), (FrameRateSpec[]) out.toArray(new FrameRateSpec[0]));
                            }
                        }
                    }
                } else if (readSourceCode == -5) {
                    Handle format = (Handle) formatHolder.value;
                    format.getClass();
                    lastTimestamp = format.subsampleOffsetUs;
                }
            }
            MetadataFrame event = pendingEvent;
            // An event is due when its local timestamp is at or before the local playback
            // position.
            if (event != null && event.timestampUs <= toLocalTime(positionUs)) {
                MetadataFrame pending = pendingEvent;
                Handler handler = this.handler;
                if (handler != null) {
                    handler.obtainMessage(1, pending).sendToTarget();
                } else {
                    dispatchMetadata(pending);
                }
                // Clearing it lets the next pass read another sample.
                pendingEvent = null;
                dispatched = true;
            } else {
                dispatched = false;
            }
            // Output ends only once input has ended and no event is left to deliver.
            if (inputEnded && pendingEvent == null) {
                outputEnded = true;
            }
        }
    }
}
