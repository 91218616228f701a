/*
 * Holds one static RefHolder built with the argument 10 when the class loads.
 */
package app.core;

public abstract class SharedPoolHolder {

    public static final RefHolder POOL = new RefHolder(10);

}
