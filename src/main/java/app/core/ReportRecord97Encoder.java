/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord97Encoder {
    public static final ReportRecord97Encoder INSTANCE = new ReportRecord97Encoder();
}
