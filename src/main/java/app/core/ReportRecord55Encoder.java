/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord55Encoder {
    public static final ReportRecord55Encoder INSTANCE = new ReportRecord55Encoder();
}
