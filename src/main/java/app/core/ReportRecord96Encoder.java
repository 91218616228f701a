/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord96Encoder {
    public static final ReportRecord96Encoder INSTANCE = new ReportRecord96Encoder();
}
