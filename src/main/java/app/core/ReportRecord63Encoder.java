/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord63Encoder {
    public static final ReportRecord63Encoder INSTANCE = new ReportRecord63Encoder();
}
