/*
 * Holds one shared Callback6 default, built once from IconComposables.lambda2 with fixed
 * arguments.
 */
package app.core;

public abstract class Defaults7 {
    public static final Callback6 DEFAULT = new Callback6(IconComposables.lambda2, 655604863, false);
}
