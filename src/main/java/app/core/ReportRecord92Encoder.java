/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord92Encoder {
    public static final ReportRecord92Encoder INSTANCE = new ReportRecord92Encoder();
}
