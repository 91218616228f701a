/*
 * Comparator whose field and item type depend on kind. Kinds 14 to 16 compare folders, and any
 * other kind compares export record entities.
 */
package app.core;

import com.ab.main.base.database.entity.ExportRecordEntity;

import java.util.Comparator;

/**
 * Orders the export list by one field, chosen by kind: 14 folders by their own sort order, 15 folders by last
 * change (oldest first), 16 folders by last change (newest first), 17 export records by their own sort order.
 */
public final class FieldComparator implements Comparator {
    public final int kind;

    public FieldComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 14:
                return Integer.compare(((FolderModel) first).getFlags(), ((FolderModel) second).getFlags());
            case 15:
                return Long.compare(((FolderModel) first).getModified(), ((FolderModel) second).getModified());
            case 16:
                // Swapping the arguments reverses the order, so the newest change comes first.
                return Long.compare(((FolderModel) second).getModified(), ((FolderModel) first).getModified());
            default:
                // Every kind other than 14, 15 and 16 lands here, and items of another type throw
                // ClassCastException.
                return Integer.compare(((ExportRecordEntity) first).sortOrder, ((ExportRecordEntity) second).sortOrder);
        }
    }
}
