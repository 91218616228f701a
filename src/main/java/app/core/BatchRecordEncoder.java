/*
 * Holds the single shared BatchRecordEncoder instance and nothing else.
 */
package app.core;

public final class BatchRecordEncoder {
    public static final BatchRecordEncoder INSTANCE = new BatchRecordEncoder();
}
