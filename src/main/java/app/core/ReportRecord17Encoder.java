/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord17Encoder {
    public static final ReportRecord17Encoder INSTANCE = new ReportRecord17Encoder();
}
