/*
 * Holds the constant DEFAULT_MODE, 0, and touches its class loader when the class is initialized.
 */
package app.core;

public abstract class ClassLoaderHolder {

    public static final int DEFAULT_MODE = 0;

    static {
        ClassLoaderHolder.class.getClassLoader();
    }
}
