/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord47Encoder {
    public static final ReportRecord47Encoder INSTANCE = new ReportRecord47Encoder();
}
