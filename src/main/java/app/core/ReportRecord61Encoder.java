/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class ReportRecord61Encoder {
    public static final ReportRecord61Encoder INSTANCE = new ReportRecord61Encoder();
}
