/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord99Encoder {
    public static final ReportRecord99Encoder INSTANCE = new ReportRecord99Encoder();
}
