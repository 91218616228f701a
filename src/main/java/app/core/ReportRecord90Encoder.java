/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord90Encoder {
    public static final ReportRecord90Encoder INSTANCE = new ReportRecord90Encoder();
}
