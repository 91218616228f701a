package app.core;

/**
 * Single-method interface that reports a code (RecordingType: its fixed integer code).
 */
public interface CodeProvider {
   int getCode();
}
