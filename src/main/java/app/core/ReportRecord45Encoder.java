/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord45Encoder {
    public static final ReportRecord45Encoder INSTANCE = new ReportRecord45Encoder();
}
