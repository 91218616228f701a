/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord24Encoder {
    public static final ReportRecord24Encoder INSTANCE = new ReportRecord24Encoder();
}
