/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord54Encoder {
    public static final ReportRecord54Encoder INSTANCE = new ReportRecord54Encoder();
}
