/*
 * An IOException that carries an int error code fixed at construction; each of the four
 * constructors sets it alongside the usual message and cause choices.
 */
package app.core;

import java.io.IOException;

public class CodedIoException extends IOException {
    public static final int ERROR_CODE_UNSET = 0;
    public final int errorCode;

    public CodedIoException(int i) {
        this.errorCode = i;
    }

    public CodedIoException(int i, Throwable th) {
        super(th);
        this.errorCode = i;
    }

    public CodedIoException(String str, int i) {
        super(str);
        this.errorCode = i;
    }

    public CodedIoException(int i, String str, Throwable th) {
        super(str, th);
        this.errorCode = i;
    }
}
