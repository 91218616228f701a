/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord91Encoder {
    public static final ReportRecord91Encoder INSTANCE = new ReportRecord91Encoder();
}
