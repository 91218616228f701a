/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord56Encoder {
    public static final ReportRecord56Encoder INSTANCE = new ReportRecord56Encoder();
}
