/*
 * Reads audio tags from an FlvReader and reports their format and samples to the delegate
 * FrameParser. The first parseHeader call decodes the codec from the tag byte's high four bits.
 * Codec 2 and codecs 7/8 set the format at once. Codec 10 waits for a configuration packet in
 * readSample, and any other codec is rejected. Later header calls skip that byte, so the format
 * decided by the first tag stays fixed. readSample then passes each payload on as one whole
 * sample.
 */
package app.core;

import java.util.Collections;

public final class AudioTrackParser extends EventDispatcher {

    /**
     * Indexed by bits 2–3 of the header byte; only used for codec 2.
     */
    public static final int[] SAMPLE_RATES = {5512, 11025, 22050, 44100};

    /**
     * Set once a format has been handed to the delegate, so a codec-10 configuration packet is
     * processed only once.
     */
    public boolean configSubmitted;
    public int audioFormat;

    public final boolean parseHeader(FlvReader reader) throws UnsupportedAudioException {
        if (!headerParsed) {
            int value = reader.readUnsignedByte();
            // Example: header byte 0x2E gives (0x2E >> 4) & 15 = 2. Bits 2–3 are (0x2E >> 2) & 3 =
            // 3, selecting 44100 Hz.
            audioFormat = (value >> 4) & 15;
            FrameParser parser = (FrameParser) delegate;
            if (audioFormat == 2) {
                // MP3
                int sampleRate = SAMPLE_RATES[(value >> 2) & 3];
                FormatBuilder builder = new FormatBuilder();
                builder.sampleMimeType = MimeTypes.create("audio/mpeg");
                builder.channelCount = 1;
                builder.sampleRate = sampleRate;
                parser.setFormat(builder.build());
                configSubmitted = true;
            } else if (audioFormat == 7 || audioFormat == 8) {
                // G.711 alaw/mulaw
                String mimeType = audioFormat == 7 ? "audio/g711-alaw" : "audio/g711-mlaw";
                FormatBuilder builder = new FormatBuilder();
                builder.sampleMimeType = MimeTypes.create(mimeType);
                builder.channelCount = 1;
                builder.sampleRate = 8000;
                parser.setFormat(builder.build());
                configSubmitted = true;
            } else if (audioFormat != 10) {
                // Only reached on the first header, so headerParsed stays false and the next call
                // would try to parse again.
                throw new UnsupportedAudioException("Audio format not supported: " + audioFormat);
            }
            headerParsed = true;
        } else {
            // After the first tag the codec byte is not re-read; its value is assumed unchanged.
            reader.skip(1);
        }
        return true;
    }

    public final boolean readSample(long timestamp, FlvReader reader) throws ContentException {
        if (audioFormat == 2) {
            // Codec 2 payloads have no packet-type byte; everything left in the tag is one sample.
            int size = reader.bytesLeft();
            FrameParser parser = (FrameParser) delegate;
            parser.appendSample(reader, size, 0);
            parser.commitSample(timestamp, 1, size, 0, null);
            return true;
        }
        int packetType = reader.readUnsignedByte();
        // For other codecs the first payload byte is a packet type. Type 0 before any format is
        // known carries the codec configuration.
        if (packetType == 0 && !configSubmitted) {
            // The first packet carries the codec configuration
            int configSize = reader.bytesLeft();
            byte[] configData = new byte[configSize];
            reader.readBytes(configData, 0, configSize);
            // The remaining bytes are parsed as an AAC configuration. The same array is also kept
            // as the format's initialization data.
            AacConfig config = AacConfigParser.parse(new BitBuffer(configData, configSize), false);
            FormatBuilder builder = new FormatBuilder();
            builder.sampleMimeType = MimeTypes.create("audio/mp4a-latm");
            builder.codecs = config.codecs;
            builder.channelCount = config.channelCount;
            builder.sampleRate = config.sampleRate;
            builder.initializationData = Collections.singletonList(configData);
            FrameParser parser = (FrameParser) delegate;
            parser.setFormat(new Format(builder));
            configSubmitted = true;
            // A configuration packet yields no sample, hence false.
            return false;
        }
        // For codec 10 only packet type 1 carries audio. Other types, including a repeated type 0
        // after configuration, are dropped without output.
        if (audioFormat == 10 && packetType != 1) {
            return false;
        }
        int size = reader.bytesLeft();
        FrameParser parser = (FrameParser) delegate;
        parser.appendSample(reader, size, 0);
        parser.commitSample(timestamp, 1, size, 0, null);
        return true;
    }

    public boolean headerParsed;

    public AudioTrackParser(int type, Object target) {
        super(type, target);
    }
}
