/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord57Encoder {
    public static final ReportRecord57Encoder INSTANCE = new ReportRecord57Encoder();
}
