/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord30Encoder {
    public static final ReportRecord30Encoder INSTANCE = new ReportRecord30Encoder();
}
