/*
 * Holds what a custom session command returns: an integer code and an optional bundle of extras.
 */
package app.core;

/** The result of a custom session command: a result code and extras. */
public final class CommandResult {
    public final int resultCode;
    public final android.os.Bundle extras;

    public CommandResult(int resultCode, android.os.Bundle extras) {
        this.resultCode = resultCode;
        this.extras = extras;
    }
}
