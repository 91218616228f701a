/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord7Encoder {
    public static final ReportRecord7Encoder INSTANCE = new ReportRecord7Encoder();
}
