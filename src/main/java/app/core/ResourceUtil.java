/*
 * Collects three unrelated static helpers. One looks up a string resource through ResourceStrings,
 * one renders bytes as an escaped literal, and one returns a FirelogOptions for an event type. The
 * options come from a shared InstanceCache that is created on first use and guarded by the class
 * lock.
 */
package app.core;

import com.ab.main.app.CxwkApplication;

public abstract class ResourceUtil {
    public static InstanceCache instance;

    public static String getString3(int i) {
        CxwkApplication cxwkApplication = CxwkApplication.instance;
        return ResourceStrings.getCheckedString(i, "getString(...)");
    }

    /**
     * Walks the bytes one at a time. Quotes, backslash and the control bytes 7–13 get their short
     * escapes. Other printable ASCII bytes (32–126) pass through unchanged. Everything else
     * becomes a three-digit octal escape, so byte 0 becomes \000.
     */
    public static String escapeBytes(ByteString2 byteString) {
        StringBuilder sb = new StringBuilder(byteString.size());
        for (int i = 0; i < byteString.size(); i++) {
            byte b = byteString.byteAt(i);
            if (b == 34) {
                sb.append("\\\"");
            } else if (b == 39) {
                sb.append("\\'");
            } else if (b != 92) {
                switch (b) {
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
                        // Java bytes are signed, so bytes of 0x80 and above are negative and land
                        // here. The octal digits take the low 8 bits, so -1 becomes \377.
                        if (b < 32 || b > 126) {
                            sb.append('\\');
                            sb.append((char) (((b >>> 6) & 3) + 48));
                            sb.append((char) (((b >>> 3) & 7) + 48));
                            sb.append((char) ((b & 7) + 48));
                            break;
                        } else {
                            sb.append((char) b);
                            break;
                        }
                }
            } else {
                sb.append("\\\\");
            }
        }
        return sb.toString();
    }

    public static synchronized FirelogOptions newEvent(String str) {
        // Bitmask of the required properties that are set; 3 means both are present.
        byte b = (byte) ((byte) 1 | 2);
        if (b == 3) {
            OptionsKey optionsKey = new OptionsKey(str);
            FirelogOptions firelogOptions;
            // The cache is created lazily with argument 2 on the first call. Every later call
            // reuses it, and the class lock keeps two threads from creating it twice.
            synchronized (ResourceUtil.class) {
                if (instance == null) {
                    instance = new InstanceCache(2);
                }
                // The cache receives a fresh OptionsKey for the event type, and its return value
                // is cast to FirelogOptions.
                firelogOptions = (FirelogOptions) instance.intern(optionsKey);
            }
            return firelogOptions;
        }
        StringBuilder sb = new StringBuilder();
        if ((b & 1) == 0) {
            sb.append(" enableFirelog");
        }
        if ((b & 2) == 0) {
            sb.append(" firelogEventType");
        }
        throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
    }
}
