/*
 * Holds one mutable static int identifier named for startup.
 */
package app.core;

public abstract class StartupIds {
    public static int androidx_startup = 2131951643;
}
