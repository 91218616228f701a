/*
 * Stateless class exposing one shared INSTANCE and no other members.
 */
package app.core;

public final class PageLauncherEncoder {
    public static final PageLauncherEncoder INSTANCE = new PageLauncherEncoder();
}
