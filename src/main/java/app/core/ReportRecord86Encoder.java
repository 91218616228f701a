/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord86Encoder {
    public static final ReportRecord86Encoder INSTANCE = new ReportRecord86Encoder();
}
