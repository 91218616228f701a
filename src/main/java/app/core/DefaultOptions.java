/*
 * Builds one shared SourceOption when the class loads, from the SecondarySource singleton, a fixed
 * number and a false flag.
 */
package app.core;

public abstract class DefaultOptions {
    public static final SourceOption defaults;

    static {
        PrimarySource primarySource = PrimarySource.INSTANCE;
        new SourceOption(primarySource, -1023749866, false);
        SecondarySource secondarySource = SecondarySource.INSTANCE;
        defaults = new SourceOption(secondarySource, -1394022792, false);
    }
}
