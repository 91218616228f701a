/*
 * Logging contract with four levels; only error also takes a throwable.
 */
package app.core;

/** A log sink. */
public interface Factory {
    void log(String message);

    void info(String message);

    void warn(String message);

    void error(String message, Throwable error);
}
