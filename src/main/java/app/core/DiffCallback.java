/*
 * Answers list-size, same-item and same-contents questions about an old and a new list, for three
 * list shapes chosen by kind. For kind 0 (card items) and kind 1 (download tasks) the old list is
 * a CopyOnWriteArrayList. For any other kind it is the items list of an ExportListAdapter holding
 * folder and file rows. Identity is decided by id and contents by the shown fields; static helpers
 * also pack a float's bits into the low half of a long with bit 32 set.
 */
package app.core;

import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitType;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DiffCallback {

    public final int kind;
    /**
     * Typed Object because its real type depends on kind; a kind that does not match the object
     * passed in fails with ClassCastException on the first call that reads it.
     */
    public final Object oldItems;
    public final List newItems;

    /**
     * No checks are made here: kind, oldList and newList must agree as described for oldItems, and
     * newList is stored by reference.
     */
    public DiffCallback(Object oldList, List newList, int kind) {
        this.kind = kind;
        this.oldItems = oldList;
        this.newItems = newList;
    }

    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        switch (this.kind) {
            case 0:
                CardItemModel oldItem = (CardItemModel) ((CopyOnWriteArrayList) this.oldItems).get(oldItemPosition);
                CardItemModel newItem = (CardItemModel) this.newItems.get(newItemPosition);
                // A card counts as unchanged only if title, width, height and count all match;
                // title goes through Intrinsics.areEqual, the numbers through ==.
                return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle())
                        && oldItem.getWidth() == newItem.getWidth()
                        && oldItem.getHeight() == newItem.getHeight()
                        && oldItem.getCount() == newItem.getCount();

            case 1:
                String oldUrl = ((DownloadTask) ((CopyOnWriteArrayList) this.oldItems).get(oldItemPosition)).getUrl();
                String newUrl = ((DownloadTask) this.newItems.get(newItemPosition)).getUrl();
                // A download task is unchanged only when url, name and path all match; each old
                // field is read through a fresh get on the old list.
                return Intrinsics.areEqual(oldUrl, newUrl)
                        && Intrinsics.areEqual(((DownloadTask) ((CopyOnWriteArrayList) this.oldItems).get(oldItemPosition)).getName(),
                        ((DownloadTask) this.newItems.get(newItemPosition)).getName())
                        && Intrinsics.areEqual(((DownloadTask) ((CopyOnWriteArrayList) this.oldItems).get(oldItemPosition)).getPath(),
                        ((DownloadTask) this.newItems.get(newItemPosition)).getPath());

            default:
                ListItem oldListItem = (ListItem) ((ExportListAdapter) this.oldItems).items.get(oldItemPosition);
                ListItem newListItem = (ListItem) this.newItems.get(newItemPosition);
                // Folder rows compare name, depth, item count, modified time, flags and color;
                // file rows compare name, size, modified time, MIME type, hash, duration and path.
                // A folder paired with a file, or any other row type, reports changed contents.
                if (oldListItem instanceof FolderListItem && newListItem instanceof FolderListItem) {
                    return Intrinsics.areEqual(((FolderListItem) oldListItem).getInfo().getName(),
                            ((FolderListItem) newListItem).getInfo().getName())
                            && ((FolderListItem) oldListItem).getInfo().getDepth() == ((FolderListItem) newListItem).getInfo().getDepth()
                            && ((FolderListItem) oldListItem).getInfo().getItemCount() == ((FolderListItem) newListItem).getInfo().getItemCount()
                            && ((FolderListItem) oldListItem).getInfo().getModified() == ((FolderListItem) newListItem).getInfo().getModified()
                            && ((FolderListItem) oldListItem).getInfo().getFlags() == ((FolderListItem) newListItem).getInfo().getFlags()
                            && ((FolderListItem) oldListItem).getInfo().getColor() == ((FolderListItem) newListItem).getInfo().getColor();
                }
                if (oldListItem instanceof FileListItem && newListItem instanceof FileListItem) {
                    return Intrinsics.areEqual(((FileListItem) oldListItem).getInfo().getName(),
                            ((FileListItem) newListItem).getInfo().getName())
                            && ((FileListItem) oldListItem).getInfo().getSize() == ((FileListItem) newListItem).getInfo().getSize()
                            && ((FileListItem) oldListItem).getInfo().getModified() == ((FileListItem) newListItem).getInfo().getModified()
                            && ((FileListItem) oldListItem).getInfo().getMimeType() == ((FileListItem) newListItem).getInfo().getMimeType()
                            && ((FileListItem) oldListItem).getInfo().getHash() == ((FileListItem) newListItem).getInfo().getHash()
                            && ((FileListItem) oldListItem).getInfo().getDuration() == ((FileListItem) newListItem).getInfo().getDuration()
                            && ((FileListItem) oldListItem).getInfo().getPath() == ((FileListItem) newListItem).getInfo().getPath();
                }
                return false;
        }
    }

    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        switch (this.kind) {
            case 0:
                String oldId = ((CardItemModel) ((CopyOnWriteArrayList) this.oldItems).get(oldItemPosition)).getId();
                String newId = ((CardItemModel) this.newItems.get(newItemPosition)).getId();
                return Intrinsics.areEqual(oldId, newId);

            case 1:
                String oldId2 = ((DownloadTask) ((CopyOnWriteArrayList) this.oldItems).get(oldItemPosition)).getId();
                String newId2 = ((DownloadTask) this.newItems.get(newItemPosition)).getId();
                return Intrinsics.areEqual(oldId2, newId2);

            default:
                // Old positions index the adapter's items list as it stands at call time, while
                // new positions index the list passed to the constructor.
                ListItem oldListItem = (ListItem) ((ExportListAdapter) this.oldItems).items.get(oldItemPosition);
                ListItem newListItem = (ListItem) this.newItems.get(newItemPosition);
                // Rows are the same item only if both are folders or both are files and their ids
                // are equal under ==; a folder and a file with equal ids are different items.
                if (oldListItem instanceof FolderListItem && newListItem instanceof FolderListItem) {
                    return ((FolderListItem) oldListItem).getInfo().getId() == ((FolderListItem) newListItem).getInfo().getId();
                }
                return oldListItem instanceof FileListItem && newListItem instanceof FileListItem
                        && ((FileListItem) oldListItem).getInfo().getId() == ((FileListItem) newListItem).getInfo().getId();
        }
    }

    /**
     * Every kind returns newItems.size(); the switch only mirrors the shape of getOldListSize.
     */
    public final int getNewListSize() {
        switch (this.kind) {
            case 0:
                return this.newItems.size();
            case 1:
                return this.newItems.size();
            default:
                return this.newItems.size();
        }
    }

    public final int getOldListSize() {
        switch (this.kind) {
            case 0:
                return ((CopyOnWriteArrayList) this.oldItems).size();
            case 1:
                return ((CopyOnWriteArrayList) this.oldItems).size();
            default:
                return ((ExportListAdapter) this.oldItems).items.size();
        }
    }

    /**
     * Narrows value to float, puts its 32 IEEE bits in the low half and sets bit 32 (4294967296 is
     * 1L << 32). packInt(2) takes the 2.0f bits 0x40000000 and gives 0x140000000; packDouble(0.1)
     * first rounds 0.1 to the nearest float.
     */
    public static final long packDouble(double value) {
        long base = 4294967296L;
        long bits = Float.floatToIntBits((float) value) & 4294967295L;
        TextUnitType[] unitTypeArr = TextUnit.Companion.getTextUnitTypes$ui_unit();
        return base | bits;
    }

    public static final long packInt(int value) {
        long base = 4294967296L;
        long bits = Float.floatToIntBits((float) value) & 4294967295L;
        TextUnitType[] unitTypeArr = TextUnit.Companion.getTextUnitTypes$ui_unit();
        return base | bits;
    }

    /**
     * The mask covers bits 32 to 39. Values from packDouble and packInt have bit 32 set, so this
     * returns false for them, while a bare float bit pattern with nothing above bit 31 returns
     * true.
     */
    public static final boolean isHighByteZero(long packed) {
        TextUnitType[] unitTypeArr = TextUnit.Companion.getTextUnitTypes$ui_unit();
        long mask = 0xff00000000L;
        return (packed & mask) == 0;
    }

    /**
     * ORs value's float bits into base, so base's low 32 bits must be clear or the bits merge;
     * packFloatInto(1L << 32, 1.0f) gives 0x13F800000, the same as packInt(1).
     */
    public static final long packFloatInto(long base, float value) {
        long bits = Float.floatToIntBits(value) & 4294967295L;
        TextUnitType[] unitTypeArr = TextUnit.Companion.getTextUnitTypes$ui_unit();
        return base | bits;
    }
}
