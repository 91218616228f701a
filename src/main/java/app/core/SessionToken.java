/*
 * Wraps a single legacy flag in Info; the flag is set at construction and never changes
 * afterwards.
 */
package app.core;

/** Identifies a media session; info tells whether it is a legacy (platform) session. */
public final class SessionToken {
    public final Info info;

    public SessionToken(boolean legacy) {
        this.info = new Info(legacy);
    }

    public static final class Info {
        public final boolean legacy;

        public Info(boolean legacy) {
            this.legacy = legacy;
        }

        public boolean isLegacy() {
            return legacy;
        }
    }
}
