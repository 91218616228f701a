/*
 * Decodes a metadata buffer in one of two layouts chosen by kind. Kind 0 walks a bit-packed
 * section of per-stream descriptor loops and collects a stream ID with a combined text ID for each
 * stream that carries both wanted descriptors. Any other kind reads one event message made of two
 * strings, two longs and a trailing payload.
 */
package app.core;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;

public final class StreamInfoDecoder extends MetadataBufferDecoder {
    public final int kind;

    public StreamInfoDecoder(int kind) {
        this.kind = kind;
    }

    @Override
    public MetadataGroup parse(MetadataInput inputBuffer, ByteBuffer buffer) {
        switch (this.kind) {
            case 0:
                // Kind 0 accepts only buffers whose first byte is 116; anything else returns null.
                byte b = (byte) buffer.get();
                MetadataGroup result2 = null;
                if (b == 116) {
                    BitReader r1 = new BitReader(buffer.array(), buffer.limit());
                    r1.skipBits(12);
                    int pmtLength = r1.readBits(12);
                    // Example: if 30 is read as the length at byte position 3, sectionEnd is 29,
                    // which leaves out the section's last four bytes.
                    int sectionEnd = (r1.getBytePosition() + pmtLength) - 4;
                    r1.skipBits(44);
                    // A 12-bit length is read and that many bytes are skipped before the stream
                    // loop starts.
                    r1.skipBytes(r1.readBits(12));
                    r1.skipBits(16);
                    ArrayList<AppInfoEntry> infos = new ArrayList<>();
                    while (r1.getBytePosition() < sectionEnd) {
                        r1.skipBits(48);
                        int streamId = r1.readBits(8);
                        r1.skipBits(4);
                        // Each stream entry has 48 skipped bits, an 8-bit ID, 4 skipped bits and a
                        // 12-bit length covering its descriptors.
                        int streamInfoLength = r1.readBits(12);
                        int streamInfoEnd = r1.getBytePosition() + streamInfoLength;
                        String bandwidth = null;
                        String quality = null;
                        while (r1.getBytePosition() < streamInfoEnd) {
                            int descCode = r1.readBits(8);
                            int descLen = r1.readBits(8);
                            int descEnd = r1.getBytePosition() + descLen;
                            // Descriptor 2 with a 16-bit value of 3 holds repeated length-prefixed
                            // strings, each followed by a count of length-prefixed blocks to skip.
                            // The last string read wins.
                            if (descCode == 2) {
                                int bandwidthValue = r1.readBits(16);
                                r1.skipBits(8);
                                if (bandwidthValue == 3) {
                                    while (r1.getBytePosition() < descEnd) {
                                        int qualityLen = r1.readBits(8);
                                        Charset qualityCharset = TextCharsets.DEFAULT;
                                        byte[] qualityBytes = new byte[qualityLen];
                                        r1.readBytes(qualityLen, qualityBytes);
                                        quality = new String(qualityBytes, qualityCharset);
                                        int qualityExtra = r1.readBits(8);
                                        for (int k = 0; k < qualityExtra; k++) {
                                            r1.skipBytes(r1.readBits(8));
                                        }
                                    }
                                }
                            } else if (descCode == 21) {
                                // Descriptor 21's whole payload is read as text.
                                Charset bandwidthCharset = TextCharsets.DEFAULT;
                                byte[] bandwidthBytes = new byte[descLen];
                                r1.readBytes(descLen, bandwidthBytes);
                                bandwidth = new String(bandwidthBytes, bandwidthCharset);
                            }
                            // Jumping to the descriptor's declared end keeps the reader aligned
                            // whether or not the body was fully consumed; setPosition takes a bit
                            // offset.
                            r1.setPosition(descEnd * 8);
                        }
                        r1.setPosition(streamInfoEnd * 8);
                        // A stream is kept only when both strings were found, and formatId is
                        // quality followed by bandwidth.
                        if (quality != null && bandwidth != null) {
                            String formatId = quality.concat(bandwidth);
                            infos.add(new AppInfoEntry(streamId, formatId));
                        }
                    }
                    // When no stream qualifies, the result is null rather than an empty group.
                    if (!infos.isEmpty()) {
                        result2 = new MetadataGroup(infos);
                    }
                }
                return result2;
            default:
                FlvReader r = new FlvReader(buffer.array(), buffer.limit());
                String id = r.readString();
                // getClass throws NullPointerException if readString returned null, so both
                // strings are required.
                id.getClass();
                String value = r.readString();
                value.getClass();
                long start = r.readLong();
                long end = r.readLong();
                // Everything after the two longs, up to the limit, becomes the event data.
                byte[] data = Arrays.copyOfRange(r.data, r.position, r.limit);
                MetadataEntry[] entries = {new EventMessageEntry(id, value, start, end, data)};
                return new MetadataGroup(entries);
        }
    }
}
