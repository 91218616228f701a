/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord84Encoder {
    public static final ReportRecord84Encoder INSTANCE = new ReportRecord84Encoder();
}
