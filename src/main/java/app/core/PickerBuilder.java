/*
 * Mutable holder filled through its setters and then turned into the item list by build;
 * PickerLauncher reads its fields to shape the dialog.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/** Options of a two-item picker: the items, the one selected now, and whether several may be chosen. */
public final class PickerBuilder {
    public final int style;
    public String firstItem;
    public String secondItem;
    public String selected;
    public boolean multiple;
    public List<String> items;

    public PickerBuilder(int style) {
        this.style = style;
    }

    public void setFirstItem(String item) {
        this.firstItem = item;
    }

    public void setSecondItem(String item) {
        this.secondItem = item;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }

    /**
     * Null items are skipped, so the list has zero to two entries, first item before second. The
     * result is cached in items and PickerLauncher reuses that cache, so setters called after
     * build change nothing shown until build runs again.
     */
    public List<String> build() {
        List<String> list = new ArrayList<>();
        if (firstItem != null) {
            list.add(firstItem);
        }
        if (secondItem != null) {
            list.add(secondItem);
        }
        items = list;
        return list;
    }
}
