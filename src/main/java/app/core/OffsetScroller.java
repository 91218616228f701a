/*
 * Because the offset field is final, collectors always write into the same Offset object.
 */
package app.core;

/**
 * A scroll offset kept up to date by a collected flow of Float values (DeviceMigrateHandler,
 * classId 7 and above).
 */
public final class OffsetScroller {
    public final Offset offset = new Offset();

    /** The current offset in pixels. */
    public static final class Offset {
        /**
         * Starts at 0 until setOffset is called.
         */
        public float value;

        public void setOffset(float value) {
            this.value = value;
        }
    }
}
