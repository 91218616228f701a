/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord34Encoder {
    public static final ReportRecord34Encoder INSTANCE = new ReportRecord34Encoder();
}
