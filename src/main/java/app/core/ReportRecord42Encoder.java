/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord42Encoder {
    public static final ReportRecord42Encoder INSTANCE = new ReportRecord42Encoder();
}
