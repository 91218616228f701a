/*
 * Holds the single shared BannerMessageEncoder instance and nothing else.
 */
package app.core;

public final class BannerMessageEncoder {
    public static final BannerMessageEncoder INSTANCE = new BannerMessageEncoder();
}
