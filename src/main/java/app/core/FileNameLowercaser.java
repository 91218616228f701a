/*
 * Maps an item to its name lower-cased with a fixed Locale. Variant 0 takes an ExportRecordEntity
 * and uses the last segment of its path. Any other variant takes a FolderModel and uses its
 * getName().
 */
package app.core;

import com.ab.main.base.database.entity.ExportRecordEntity;

import java.io.File;
import java.util.Locale;

public final class FileNameLowercaser implements Action2 {
    public final int variant;
    public final Locale locale;

    public FileNameLowercaser(Locale locale, int i) {
        this.variant = i;
        this.locale = locale;
    }

    @Override
    public final Object invoke(Object obj) {
        Locale locale = this.locale;
        switch (this.variant) {
            case 0:
                ExportRecordEntity it = (ExportRecordEntity) obj;
                // A null item fails this check before any work is done.
                Intrinsics.checkNotNullParameter(it, "");
                // Only the final path segment is used, so a path ending in /Music/B.MP3 yields
                // b.mp3.
                String name = new File(it.path).getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                // The Locale must be non-null; this check throws otherwise, and the lower-casing
                // follows that Locale's rules.
                Intrinsics.checkNotNull(locale);
                String lowerCase = name.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                return lowerCase;
            default:
                FolderModel it2 = (FolderModel) obj;
                Intrinsics.checkNotNullParameter(it2, "");
                String name2 = it2.getName();
                Intrinsics.checkNotNull(locale);
                String lowerCase2 = name2.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                return lowerCase2;
        }
    }
}
