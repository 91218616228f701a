package app.core;

import android.graphics.BlendMode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lightweight ID3v2.3 writer and reader for MP3 tags, and MP3 cover art extraction.
 */
public abstract class Id3Tags {

    /**
     * Creates an ID3v2.3 frame header: 4-byte frame ID + 4-byte size (big-endian) + 2-byte flags.
     * Frame size counts only the frame body (NOT including the 10-byte header).
     */
    public static byte[] createFrameHeader(int frameBodySize, @NonNull String frameId) {
        byte[] header = new byte[10];
        // ISO-8859-1 maps each char to one byte, so a four-character ID gives exactly four bytes.
        byte[] idBytes = frameId.getBytes(StandardCharsets.ISO_8859_1);

        // Frame ID (4 bytes)
        ByteArrays.copyInto(0, idBytes, 0, header, 12);

        // Frame size: 4 bytes, big-endian (NOT sync-safe)
        header[4] = (byte) ((frameBodySize >> 24) & 0xFF);
        header[5] = (byte) ((frameBodySize >> 16) & 0xFF);
        header[6] = (byte) ((frameBodySize >> 8) & 0xFF);
        header[7] = (byte) (frameBodySize & 0xFF);

        return header;
    }

    /**
     * Read cover art from an MP3 file by scanning ID3 tag for APIC/PIC frames.
     */
    @Nullable
    public static byte[] readCoverArt(@NonNull String filePath) {
        try (RandomAccessFile raf = new RandomAccessFile(filePath, "r")) {
            byte[] idBytes = new byte[3];
            if (raf.read(idBytes) != 3 || !Arrays.equals(idBytes, "ID3".getBytes(StandardCharsets.US_ASCII))) {
                return null;
            }

            int tagSize = readSyncSafeInt(raf);
            // The tag size excludes the 10-byte header, so the tag ends at 10 + size; a footer, if
            // present, is not counted.
            long tagEnd = 10 + tagSize;

            raf.seek(10);

            while (raf.getFilePointer() < tagEnd) {
                byte[] headerBytes = new byte[10];
                if (raf.read(headerBytes) != 10) {
                    break;
                }

                String frameId = new String(headerBytes, 0, 4, StandardCharsets.ISO_8859_1);
                int frameSize = ((headerBytes[4] & 0xFF) << 24) |
                                ((headerBytes[5] & 0xFF) << 16) |
                                ((headerBytes[6] & 0xFF) << 8) |
                                (headerBytes[7] & 0xFF);

                // A zero or negative size (top bit set) is taken as the start of padding or
                // garbage, so the scan stops instead of looping or allocating.
                if (frameSize <= 0) {
                    break;
                }

                // A declared size larger than the bytes left ends the read with an EOFException
                // before any buffer of that size is allocated.
                if (frameSize > raf.length() - raf.getFilePointer()) {
                    throw new EOFException();
                }

                byte[] frameData = new byte[frameSize];
                raf.readFully(frameData);

                if (frameId.equals("APIC") || frameId.equals("PIC")) {
                    // Skip encoding byte and MIME type, then its terminator and the picture type byte
                    int start = 1;
                    while (start < frameData.length && frameData[start] != 0) start++;
                    // The +2 steps over the MIME terminator and the one-byte picture type that
                    // follows it.
                    start += 2;

                    // Skip description and its terminator
                    while (start < frameData.length && frameData[start] != 0) start++;
                    // Descriptions are assumed single-byte terminated; a UTF-16 description ending
                    // in 0x00 0x00 would leave one stray zero at the start of the returned image.
                    start++;

                    // A frame with nothing after the description yields null rather than an empty
                    // array.
                    if (start >= frameData.length) {
                        return null;
                    }
                    return ByteArrays.copyOfRange(frameData, start, frameData.length);
                }
            }
        } catch (IOException e) {
            // Checked I/O errors escape unwrapped, so callers see the original IOException even
            // though none is declared.
            throw sneakyThrow(e);
        }
        return null;
    }

    public static int readSyncSafeInt(@NonNull RandomAccessFile raf) throws IOException {
        byte[] sizeBytes = new byte[4];
        // The tag size always comes from header bytes 6..9, whatever the current file pointer is,
        // so this also moves the pointer to offset 10.
        raf.seek(6);
        raf.readFully(sizeBytes);
        // Each byte carries only 7 bits so no 0xFF appears in the size; 0x00 0x00 0x02 0x01 gives
        // 2*128 + 1 = 257, and the result stays under 2^28.
        return ((sizeBytes[0] & 0x7F) << 21) |
                ((sizeBytes[1] & 0x7F) << 14) |
                ((sizeBytes[2] & 0x7F) << 7) |
                (sizeBytes[3] & 0x7F);
    }

    /**
     * Creates a complete ID3v2.3 text frame: 4-byte ID + 4-byte size + 2-byte flags
     * + 1-byte encoding (0x01 = UTF-16 with BOM) + text data
     */
    public static byte[] createTextFrame(@NonNull String frameId, @NonNull String value) {
        byte encoding = 0x01; // UTF-16 with BOM

        byte[] textBytes = value.getBytes(StandardCharsets.UTF_16);

        // frame body = encoding byte + text
        byte[] body = ByteArrays.concat(new byte[]{encoding}, textBytes);

        // full frame = 10-byte header + body
        return ByteArrays.concat(createFrameHeader(body.length, frameId), body);
    }

    /**
     * Maps a blend mode id to the platform {@link BlendMode}, falling back to SRC_OVER.
     */
    public static final BlendMode toBlendMode(int mode) {
        // Ids 0 to 28 follow the order listed here; any other id falls back to SRC_OVER.
        return BlendModeIds.matches(mode, 0) ? BlendMode.CLEAR
                : BlendModeIds.matches(mode, 1) ? BlendMode.SRC
                : BlendModeIds.matches(mode, 2) ? BlendMode.DST
                : BlendModeIds.matches(mode, 3) ? BlendMode.SRC_OVER
                : BlendModeIds.matches(mode, 4) ? BlendMode.DST_OVER
                : BlendModeIds.matches(mode, 5) ? BlendMode.SRC_IN
                : BlendModeIds.matches(mode, 6) ? BlendMode.DST_IN
                : BlendModeIds.matches(mode, 7) ? BlendMode.SRC_OUT
                : BlendModeIds.matches(mode, 8) ? BlendMode.DST_OUT
                : BlendModeIds.matches(mode, 9) ? BlendMode.SRC_ATOP
                : BlendModeIds.matches(mode, 10) ? BlendMode.DST_ATOP
                : BlendModeIds.matches(mode, 11) ? BlendMode.XOR
                : BlendModeIds.matches(mode, 12) ? BlendMode.PLUS
                : BlendModeIds.matches(mode, 13) ? BlendMode.MODULATE
                : BlendModeIds.matches(mode, 14) ? BlendMode.SCREEN
                : BlendModeIds.matches(mode, 15) ? BlendMode.OVERLAY
                : BlendModeIds.matches(mode, 16) ? BlendMode.DARKEN
                : BlendModeIds.matches(mode, 17) ? BlendMode.LIGHTEN
                : BlendModeIds.matches(mode, 18) ? BlendMode.COLOR_DODGE
                : BlendModeIds.matches(mode, 19) ? BlendMode.COLOR_BURN
                : BlendModeIds.matches(mode, 20) ? BlendMode.HARD_LIGHT
                : BlendModeIds.matches(mode, 21) ? BlendMode.SOFT_LIGHT
                : BlendModeIds.matches(mode, 22) ? BlendMode.DIFFERENCE
                : BlendModeIds.matches(mode, 23) ? BlendMode.EXCLUSION
                : BlendModeIds.matches(mode, 24) ? BlendMode.MULTIPLY
                : BlendModeIds.matches(mode, 25) ? BlendMode.HUE
                : BlendModeIds.matches(mode, 26) ? BlendMode.SATURATION
                : BlendModeIds.matches(mode, 27) ? BlendMode.COLOR
                : BlendModeIds.matches(mode, 28) ? BlendMode.LUMINOSITY : BlendMode.SRC_OVER;
    }

    /**
     * Writes ID3v2.3 tags to an MP3 and returns whether the output file exists and is non-empty.
     * Preserves the existing audio frames; strips away the old tag block and prepends a new one.
     */
    public static boolean writeTags(@NonNull String outputPath, @NonNull String inputPath, @NonNull String title,
                                    @Nullable String artist, @Nullable String album, @Nullable byte[] coverArt) {
        // Skip over any existing ID3v2 tag at the start and ID3v1 tag at the end.
        long audioStart = 0;
        long fileEnd;
        byte[] audioData;

        try (RandomAccessFile raf = new RandomAccessFile(inputPath, "r")) {
            byte[] idBytes = new byte[3];
            raf.readFully(idBytes);

            if (Arrays.equals(idBytes, "ID3".getBytes(StandardCharsets.US_ASCII))) {
                // Have existing tag, calculate size
                int tagSize = readSyncSafeInt(raf);
                // Audio begins right after the old tag; a footer or padding inside the declared
                // size is dropped along with it.
                audioStart = 10 + tagSize;
            }

            fileEnd = raf.length();
            // An ID3v1 tag is a fixed 128-byte block at the very end starting with "TAG"; it is
            // cut off so it is not copied into the new file.
            if (fileEnd >= 128) {
                raf.seek(fileEnd - 128);
                byte[] v1tag = new byte[3];
                if (raf.read(v1tag) == 3 && Arrays.equals(v1tag, "TAG".getBytes(StandardCharsets.US_ASCII))) {
                    fileEnd -= 128;
                }
            }

            // The cast limits the audio to under 2 GB; a negative length from a tag claiming more
            // than the file holds gives empty audio.
            int audioLength = (int) (fileEnd - audioStart);
            if (audioLength <= 0) {
                audioData = new byte[0];
            } else {
                raf.seek(audioStart);
                audioData = new byte[audioLength];
                raf.readFully(audioData);
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }

        // Assemble the new tag
        ArrayList<byte[]> framesList = new ArrayList<>();
        // Empty values produce no frame at all, so with nothing given the tag holds only the
        // header and audio follows at offset 10.
        if (!title.isEmpty()) {
            framesList.add(createTextFrame("TIT2", title));
        }
        if (artist != null && !artist.isEmpty()) {
            framesList.add(createTextFrame("TPE1", artist));
            // The artist is written as both track artist and album artist.
            framesList.add(createTextFrame("TPE2", artist));
        }
        if (album != null && !album.isEmpty()) {
            framesList.add(createTextFrame("TALB", album));
        }
        if (coverArt != null && coverArt.length > 0) {
            // APIC frame
            byte encoding = 0x00; // ISO-8859-1
            byte[] mime = "image/jpeg".getBytes(StandardCharsets.ISO_8859_1);
            byte[] desc = "Cover (Front)".getBytes(StandardCharsets.ISO_8859_1);
            // Picture type 3 is the front cover; the MIME type is always image/jpeg whatever bytes
            // coverArt holds.
            byte pictureType = 0x03;

            // Body layout must match what readCoverArt skips: encoding, MIME, 0, picture type,
            // description, 0, then image bytes.
            byte[] body = ByteArrays.concat(new byte[]{encoding}, mime);
            body = ByteArrays.concat(body, new byte[]{0x00});
            body = ByteArrays.concat(body, new byte[]{pictureType});
            body = ByteArrays.concat(body, desc);
            body = ByteArrays.concat(body, new byte[]{0x00});
            body = ByteArrays.concat(body, coverArt);

            framesList.add(ByteArrays.concat(createFrameHeader(body.length, "APIC"), body));
        }

        // Concatenating in a loop copies the growing array each time; cost grows with the square
        // of the frame count.
        byte[] framesData = new byte[0];
        for (byte[] frame : framesList) {
            framesData = ByteArrays.concat(framesData, frame);
        }

        int tagPayloadSize = framesData.length;

        // ID3 tag header (10 bytes)
        byte[] header = new byte[10];

        // "ID3"
        ByteArrays.copyInto(0, "ID3".getBytes(StandardCharsets.US_ASCII), 0, header, 12);
        // Version 2.3.0
        header[3] = 0x03;
        // Flags byte 5 stays zero: no unsynchronisation, extended header or footer.
        header[4] = 0x00;
        // Sync-safe size
        header[6] = (byte) ((tagPayloadSize >> 21) & 0x7F);
        header[7] = (byte) ((tagPayloadSize >> 14) & 0x7F);
        header[8] = (byte) ((tagPayloadSize >> 7) & 0x7F);
        header[9] = (byte) (tagPayloadSize & 0x7F);

        byte[] fileData = ByteArrays.concat(header, framesData);
        fileData = ByteArrays.concat(fileData, audioData);

        FileIo.writeBytes(new File(outputPath), fileData);
        
        File outFile = new File(outputPath);
        // Success is judged only by the output existing with nonzero length, not by its content.
        return outFile.exists() && ErrorLog.length(outputPath) > 0;
    }

    // Rethrows checked I/O errors without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
