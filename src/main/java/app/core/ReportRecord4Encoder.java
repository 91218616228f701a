/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord4Encoder {
    public static final ReportRecord4Encoder INSTANCE = new ReportRecord4Encoder();
}
