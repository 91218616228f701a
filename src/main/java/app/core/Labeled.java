/*
 * Three methods; filter receives a text range and a FilterContext.
 */
package app.core;

/** A labelled matcher: rejects text equal to its label, and fails with the label as message. */
public interface Labeled {
    Object self();

    boolean filter(CharSequence text, int start, int end, FilterContext context);

    Object fail();
}
