/*
 * Two-level ordering: the given comparator decides, and the locale-aware name comparator only
 * breaks its ties.
 */
package app.core;

import java.util.Comparator;
import java.util.Locale;

/**
 * Orders by the given comparator and breaks its ties by name, case-insensitively in the locale: kind 1 compares
 * folder names (FolderModel), any other kind the file names of export records.
 */
public final class LocaleComparator implements Comparator {
    public final Comparator primary;
    public final Comparator byName;

    public LocaleComparator(Comparator primary, Locale locale, int kind) {
        this.primary = primary;
        // kind 1 selects name mode 0; any other kind, for example 2, selects mode 1.
        this.byName = new NameComparator(locale, kind == 1 ? 0 : 1);
    }

    @Override
    public final int compare(Object first, Object second) {
        int result = primary.compare(first, second);
        // Example: primary returns 0 for two items, so byName decides; a nonzero primary result,
        // for example -1, is returned unchanged.
        return result != 0 ? result : byName.compare(first, second);
    }
}
