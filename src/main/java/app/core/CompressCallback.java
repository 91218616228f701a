/*
 * Receives the outcome of an image compression. It forwards the output file's absolute path to the
 * next step, or logs anything else as a failure.
 */
package app.core;


import kotlin.Unit;
import java.io.File;

/** Result of an image compression: the compressed file's path goes on to the next step; a failure is logged. */
public final class CompressCallback implements Action2 {
    public final int kind;
    public final Action2 next;

    public CompressCallback(int kind, Action2 next) {
        this.kind = kind;
        this.next = next;
    }

    @Override
    public Object invoke(Object result) {
        // Success is detected only by type: null, an exception or any other object counts as a
        // failure and never reaches next.
        if (result instanceof File) {
            next.invoke(((File) result).getAbsolutePath());
        } else {
            ErrorLog.error("image compression failed: ", result);
        }
        // Always returns Unit, so the caller cannot tell a success from a failure.
        return kotlin.Unit.INSTANCE;
    }
}
