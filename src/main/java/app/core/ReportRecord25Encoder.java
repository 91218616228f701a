/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord25Encoder {
    public static final ReportRecord25Encoder INSTANCE = new ReportRecord25Encoder();
}
