/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord98Encoder {
    public static final ReportRecord98Encoder INSTANCE = new ReportRecord98Encoder();
}
