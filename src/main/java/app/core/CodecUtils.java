/*
 * Groups independent static helpers: escaping a protobuf ByteString into a C-style literal, a
 * case-insensitive string comparison that ends in a constant-time byte compare, a streaming
 * SHA-256 of a file rendered through a join helper, and a lookup of a video size a codec supports.
 * The methods share no state and can be called in any order.
 */
package app.core;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public abstract class CodecUtils {
    // Escapes the bytes as a C-style literal; other non-printable bytes become three-digit octal escapes.
    public static String escape(ByteString message) {
        StringBuilder sb = new StringBuilder(message.size());
        for (int i = 0; i < message.size(); i++) {
            byte byteAt = message.byteAt(i);
            // Double quote (34), single quote (39) and backslash are tested first so they get a
            // backslash prefix before the control-character switch is reached.
            if (byteAt != 34) {
                if (byteAt != 39) {
                    if (byteAt != '\\') {
                        switch (byteAt) {
                            case 7:
                                sb.append("\\a");
                                break;
                            case 8:
                                sb.append("\\b");
                                break;
                            case 9:
                                sb.append("\\t");
                                break;
                            case 10:
                                sb.append("\\n");
                                break;
                            case 11:
                                sb.append("\\v");
                                break;
                            case 12:
                                sb.append("\\f");
                                break;
                            case 13:
                                sb.append("\\r");
                                break;
                            default:
                                // Java bytes are signed, so values 128 to 255 arrive negative and
                                // land in this octal branch through the byteAt < 32 test.
                                if (byteAt < 32 || byteAt > 126) {
                                    sb.append('\\');
                                    // The masks keep only the low eight bits of the sign-extended
                                    // value: byte -1 gives digits 3, 7, 7 and is written as \377,
                                    // and byte 0 becomes \000.
                                    sb.append((char) (((byteAt >>> 6) & 3) + 48));
                                    sb.append((char) (((byteAt >>> 3) & 7) + 48));
                                    sb.append((char) ((byteAt & 7) + 48));
                                    break;
                                } else {
                                    sb.append((char) byteAt);
                                    break;
                                }
                        }
                    } else {
                        sb.append("\\\\");
                    }
                } else {
                    sb.append("\\'");
                }
            } else {
                sb.append("\\\"");
            }
        }
        return sb.toString();
    }

    public static boolean equalsIgnoreCase(String expected, String actual) {
        Intrinsics.checkNotNullParameter(expected, "expected");
        Intrinsics.checkNotNullParameter(actual, "actual");
        // Blank input on either side returns false, even when both sides are blank.
        if (StringUtils.isBlank(expected) || StringUtils.isBlank(actual)) {
            return false;
        }
        // Locale.ROOT keeps lowercasing independent of the device locale.
        Locale locale = Locale.ROOT;
        String lowerCase = expected.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        String lowerCase2 = actual.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
        // Different lengths return early, so the byte comparison below only runs on strings of
        // equal length.
        if (lowerCase.length() != lowerCase2.length()) {
            return false;
        }
        byte[] bytes = lowerCase.getBytes(TextConstants.CHARSET);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        byte[] bytes2 = lowerCase2.getBytes(TextConstants.CHARSET);
        Intrinsics.checkNotNullExpressionValue(bytes2, "getBytes(...)");
        // MessageDigest.isEqual compares the arrays in time that does not depend on where the
        // first differing byte is.
        return MessageDigest.isEqual(bytes, bytes2);
    }

    public static String sha256Hex(File file) throws IOException, NoSuchAlgorithmException {
        MessageDigest instance = MessageDigest.getInstance("SHA-256");
        // The stream is closed on both paths: on failure the throwable is rethrown while
        // closeWithSuppressed runs in the finally block with it, and on success
        // closeWithSuppressed is called with null.
        FileInputStream fileInputStream = new FileInputStream(file);
        try {
            // Reads in 8 KB chunks; read returns -1 at end of stream, which ends the loop.
            byte[] buffer = new byte[8192];
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read < 0) {
                    break;
                }
                instance.update(buffer, 0, read);
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                GeometryUtil.closeWithSuppressed(fileInputStream, th);
            }
        }
        GeometryUtil.closeWithSuppressed(fileInputStream, null);
        byte[] digest = instance.digest();
        Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
        // The 32 digest bytes are turned into the returned string by ArrayUtils.joinToString with
        // the ActionCallback3 formatter.
        return ArrayUtils.joinToString(digest, new ActionCallback3(18));
    }

    /**
     * The video size the codec supports for mime that is closest to width x height: the size itself,
     * else the size rounded up to the codec's alignment; null when neither is supported (or the codec
     * has no video capabilities for mime).
     */
    public static android.util.Size findSize(android.media.MediaCodecInfo codec, String mime, int width, int height) {
        try {
            android.media.MediaCodecInfo.VideoCapabilities video = codec.getCapabilitiesForType(mime).getVideoCapabilities();
            if (video == null) {
                return null;
            }
            if (video.isSizeSupported(width, height)) {
                return new android.util.Size(width, height);
            }
            int alignW = video.getWidthAlignment();
            int alignH = video.getHeightAlignment();
            // Rounds up to the next multiple of the alignment: width 1001 with alignment 16 gives
            // (1001 + 15) / 16 * 16 = 1008.
            int w = (width + alignW - 1) / alignW * alignW;
            int h = (height + alignH - 1) / alignH * alignH;
            return video.isSizeSupported(w, h) ? new android.util.Size(w, h) : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
