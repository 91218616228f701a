/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord18Encoder {
    public static final ReportRecord18Encoder INSTANCE = new ReportRecord18Encoder();
}
