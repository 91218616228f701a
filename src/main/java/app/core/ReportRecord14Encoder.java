/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord14Encoder {
    public static final ReportRecord14Encoder INSTANCE = new ReportRecord14Encoder();
}
