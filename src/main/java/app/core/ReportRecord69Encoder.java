/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord69Encoder {
    public static final ReportRecord69Encoder INSTANCE = new ReportRecord69Encoder();
}
