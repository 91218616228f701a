/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord46Encoder {
    public static final ReportRecord46Encoder INSTANCE = new ReportRecord46Encoder();
}
