/*
 * Unchecked AndroidRuntimeException that carries only a message.
 */
package app.core;

import android.util.AndroidRuntimeException;

public final class ExceptionWrapper extends AndroidRuntimeException {

    public ExceptionWrapper(String msg) {
        super(msg);
    }

}
