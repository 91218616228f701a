/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord35Encoder {
    public static final ReportRecord35Encoder INSTANCE = new ReportRecord35Encoder();
}
