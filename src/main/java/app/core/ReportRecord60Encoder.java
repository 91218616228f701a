/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord60Encoder {
    public static final ReportRecord60Encoder INSTANCE = new ReportRecord60Encoder();
}
