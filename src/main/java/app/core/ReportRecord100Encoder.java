/*
 * A stateless singleton: INSTANCE is made when the class loads and has no members.
 */
package app.core;

public final class ReportRecord100Encoder {
    public static final ReportRecord100Encoder INSTANCE = new ReportRecord100Encoder();
}
