/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord8Encoder {
    public static final ReportRecord8Encoder INSTANCE = new ReportRecord8Encoder();
}
