/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord66Encoder {
    public static final ReportRecord66Encoder INSTANCE = new ReportRecord66Encoder();
}
