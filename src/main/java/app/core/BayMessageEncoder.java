/*
 * Holds the single shared BayMessageEncoder instance and nothing else.
 */
package app.core;

public final class BayMessageEncoder {
    public static final BayMessageEncoder INSTANCE = new BayMessageEncoder();
}
