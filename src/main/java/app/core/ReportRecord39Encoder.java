/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord39Encoder {
    public static final ReportRecord39Encoder INSTANCE = new ReportRecord39Encoder();
}
