/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord27Encoder {
    public static final ReportRecord27Encoder INSTANCE = new ReportRecord27Encoder();
}
