/*
 * Orders items by name, ignoring case by lowercasing both sides with the stored locale before
 * StringOrder.compare. Mode 0 compares FolderModel names, and any other mode compares the last
 * path component of ExportRecordEntity paths. A null locale fails at compare time, not at
 * construction. Items of the wrong type for the mode throw ClassCastException.
 */
package app.core;

import com.ab.main.base.database.entity.ExportRecordEntity;

import java.io.File;
import java.util.Comparator;
import java.util.Locale;

public final class NameComparator implements Comparator {
    public final int mode;

    public final Locale locale;

    public NameComparator(Locale locale, int mode) {

        this.mode = mode;
        this.locale = locale;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.mode) {
            case 0: {
                String name1 = ((FolderModel) o1).getName();
                Locale locale = this.locale;
                Intrinsics.checkNotNull(locale);
                String lowerCase = name1.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                String lowerCase2 = ((FolderModel) o2).getName().toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                return StringOrder.compare(lowerCase, lowerCase2);
            }
            default: {
                // Example: path "/a/b/Song.MP3" gives "Song.MP3", compared as "song.mp3".
                String lowerCase3 = new File(((ExportRecordEntity) o1).path).getName();
                Intrinsics.checkNotNullExpressionValue(lowerCase3, "getName(...)");
                Locale locale2 = this.locale;
                Intrinsics.checkNotNull(locale2);
                String lowerCase4 = lowerCase3.toLowerCase(locale2);
                Intrinsics.checkNotNullExpressionValue(lowerCase4, "toLowerCase(...)");
                String name = new File(((ExportRecordEntity) o2).path).getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                String lowerCase5 = name.toLowerCase(locale2);
                Intrinsics.checkNotNullExpressionValue(lowerCase5, "toLowerCase(...)");
                return StringOrder.compare(lowerCase4, lowerCase5);
            }
        }
    }
}
