/*
 * One abstract method, so a lambda can serve as a Sizer.
 */
package app.core;

/** Adjusts a measurement in a measure context (the identity adjustment returns it unchanged). */
public interface Sizer {
    Measurement adjust(Measurement measurement, MeasureContext context);
}
