/*
 * A single-value enum: ANDROID_FIREBASE is the only client kind defined.
 */
package app.core;

/** Kind of client that sends transport logs. */
public enum ClientType {
    ANDROID_FIREBASE
}
