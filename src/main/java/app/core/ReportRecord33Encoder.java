/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord33Encoder {
    public static final ReportRecord33Encoder INSTANCE = new ReportRecord33Encoder();
}
