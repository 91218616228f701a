/*
 * A mutable box with one public nullable Integer field and no behaviour.
 */
package app.core;

/** Holds the status code of an answer, null when there is none. */
public final class CodeHolder {
    public Integer code;
}
