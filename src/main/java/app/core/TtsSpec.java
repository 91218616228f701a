/*
 * Immutable wrappers: the list is stored as passed and keeps its order, and each Item holds
 * exactly one LocaleHolder.
 */
package app.core;

import java.util.List;

/** The locales a text range is written in, in order (each wraps a platform Locale). */
public final class TtsSpec {
    public final List<Item> locales;

    public TtsSpec(List<Item> locales) {
        this.locales = locales;
    }

    /** One locale of the list. */
    public static final class Item {
        public final LocaleHolder locale;

        public Item(LocaleHolder locale) {
            this.locale = locale;
        }
    }
}
