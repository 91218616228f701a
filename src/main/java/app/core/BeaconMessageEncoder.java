/*
 * Holds the single shared BeaconMessageEncoder instance and nothing else.
 */
package app.core;

public final class BeaconMessageEncoder {
    public static final BeaconMessageEncoder INSTANCE = new BeaconMessageEncoder();
}
