/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord6Encoder {
    public static final ReportRecord6Encoder INSTANCE = new ReportRecord6Encoder();
}
