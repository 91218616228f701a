/*
 * Five outcomes: NONE plus four named reasons the check can end.
 */
package app.core;

/** Why the media runtime check ended as it did. */
public enum ProbeKind {
    NONE,
    DEBUGGER,
    LIBS_MISSING,
    LOAD_FAILED,
    VALIDATE_FAILED
}
