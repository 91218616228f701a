/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord26Encoder {
    public static final ReportRecord26Encoder INSTANCE = new ReportRecord26Encoder();
}
