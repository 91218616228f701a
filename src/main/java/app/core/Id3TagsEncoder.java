/*
 * Exposes a single shared instance, INSTANCE, created when the class loads.
 */
package app.core;

public final class Id3TagsEncoder {
    public static final Id3TagsEncoder INSTANCE = new Id3TagsEncoder();
}
