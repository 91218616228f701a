/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord22Encoder {
    public static final ReportRecord22Encoder INSTANCE = new ReportRecord22Encoder();
}
