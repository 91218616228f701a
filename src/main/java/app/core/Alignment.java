/*
 * All constants share one int field on different scales: the weights are 400 and 700, while CENTER
 * and FIT are 0 and 1, so compare values only within one group. Without an equals override, new
 * Alignment(700) is not equal to BOLD.
 */
package app.core;

/** A text/layout style constant with an int value: the font weights NORMAL (400) and BOLD (700), CENTER alignment and FIT scaling. */
public final class Alignment {
    public static final Alignment NORMAL = new Alignment(400);
    public static final Alignment BOLD = new Alignment(700);
    public static final Alignment CENTER = new Alignment(0);
    public static final Alignment FIT = new Alignment(1);

    public final int value;

    public Alignment(int value) {
        this.value = value;
    }
}
