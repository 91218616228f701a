package app.core;

/** Empty marker class. */
public final class Sentinel {

}
