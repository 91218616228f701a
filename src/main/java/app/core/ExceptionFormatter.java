/*
 * Static throwable helpers; addSuppressed simply forwards to attach.
 */
package app.core;

import java.io.PrintWriter;
import java.io.StringWriter;

/** Throwable helpers: attach one failure to another as suppressed, and a stack trace as text. */
public final class ExceptionFormatter {
    private ExceptionFormatter() {
    }

    /** Adds other to target's suppressed list; a throwable is never attached to itself. */
    public static void attach(Throwable target, Throwable other) {
        // Throwable.addSuppressed throws IllegalArgumentException on self-suppression, and the
        // identity check avoids that.
        if (target != other) {
            target.addSuppressed(other);
        }
    }

    public static void addSuppressed(Throwable target, Throwable other) {
        attach(target, other);
    }

    public static String format(Throwable throwable) {
        StringWriter writer = new StringWriter();
        // printStackTrace also writes causes and suppressed entries, so the text includes whatever
        // attach added.
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
