/*
 * A Counted function that takes six untyped arguments and returns one untyped result.
 */
package app.core;

public interface SixArgFunction extends Counted {
    Object apply(
            Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5);
}
