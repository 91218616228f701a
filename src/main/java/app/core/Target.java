/*
 * Enum with two constants, START and END, and no fields.
 */
package app.core;

public enum Target {
    START,
    END;

    Target() {
    }
}
