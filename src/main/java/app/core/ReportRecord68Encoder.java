/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord68Encoder {
    public static final ReportRecord68Encoder INSTANCE = new ReportRecord68Encoder();
}
