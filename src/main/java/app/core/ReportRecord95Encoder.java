/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord95Encoder {
    public static final ReportRecord95Encoder INSTANCE = new ReportRecord95Encoder();
}
