/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord78Encoder {
    public static final ReportRecord78Encoder INSTANCE = new ReportRecord78Encoder();
}
