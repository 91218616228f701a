/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord19Encoder {
    public static final ReportRecord19Encoder INSTANCE = new ReportRecord19Encoder();
}
