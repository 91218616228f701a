/*
 * Single-method callback; complete gets the target folder and the file name as separate strings.
 */
package app.core;

/** A way to save audio, run once saving is allowed, with the target folder and file name. */
public interface SaveOption {
    void complete(String dir, String name);
}
