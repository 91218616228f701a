/*
 * Plain three-value enum with no fields or methods of its own.
 */
package app.core;

/** Load state of the native MP3 encoder: not tried yet, loaded and usable, or finally unusable. */
public enum EncoderState {
    UNINITIALIZED,
    AVAILABLE,
    UNAVAILABLE
}
