/*
 * Recording kinds, each tied to a fixed integer code that getCode returns.
 */
package app.core;

public enum RecordingType implements CodeProvider {
    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2),
    TYPE_GMV(3);

    public final int code;

    RecordingType(int code) {
        this.code = code;
    }

    @Override
    public final int getCode() {
        return code;
    }
}
