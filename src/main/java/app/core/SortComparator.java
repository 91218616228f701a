/*
 * Orders items in one of four ways, chosen by kind. Kind 0 compares ExportRecordEntity paths by
 * file extension. Kind 1 orders MaterialButtons by checked state, then pressed state, then their
 * child index in the toggle group given as context. Kinds 27 and 28 compare File names. Any other
 * kind treats the items as indices into the context list and compares the vertical centres of
 * those BoundedItem bounds.
 */
package app.core;

import android.view.ViewGroup;

import com.ab.main.base.database.entity.ExportRecordEntity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.io.File;
import java.util.Comparator;
import java.util.List;
import kotlin.comparisons.ComparisonsKt;

public final class SortComparator implements Comparator {

    public final int kind;

    public final Object context;

    public SortComparator(int i, Object obj) {
        this.kind = i;
        this.context = obj;
    }

    /**
     * Leaves context null, which suits only kinds whose branch does not dereference it, such as 27
     * or 28.
     */
    public SortComparator(int i) {
        this(i, null);
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                String path = ((ExportRecordEntity) obj).path;
                ExportFragmentViewModel viewModel = (ExportFragmentViewModel) context;
                return ComparisonsKt.compareValues(FileNameUtils.getExtension(path), FileNameUtils.getExtension(((ExportRecordEntity) obj2).path));
            case 1:
                MaterialButton materialButton1 = (MaterialButton) obj;
                MaterialButton materialButton2 = (MaterialButton) obj2;
                // Boolean ordering puts false before true, so unchecked buttons come first; ties
                // fall through to pressed state and then to position in the group.
                int compareTo = Boolean.valueOf(materialButton1.isChecked()).compareTo(Boolean.valueOf(materialButton2.isChecked()));
                if (compareTo == 0) {
                    compareTo = Boolean.valueOf(materialButton1.isPressed()).compareTo(Boolean.valueOf(materialButton2.isPressed()));
                    if (compareTo == 0) {
                        ViewGroup group = (MaterialButtonToggleGroup) context;
                        compareTo = Integer.valueOf(group.indexOfChild(materialButton1)).compareTo(Integer.valueOf(group.indexOfChild(materialButton2)));
                    }
                }
                return compareTo;
            case 27:
            case 28:
                // Compares names by natural String order, so the order is case-sensitive: "B.txt"
                // sorts before "a.txt".
                return ComparisonsKt.compareValues(((File) obj).getName(), ((File) obj2).getName());
            default:
                // For example, if the items at indices 0 and 1 have centerY 300 and 120, comparing
                // 0 with 1 returns a positive value, so index 1 sorts first.
                return ComparisonsKt.compareValues(((BoundedItem) ((List) context).get(((Number) obj).intValue())).bounds.centerY(), ((BoundedItem) ((List) context).get(((Number) obj2).intValue())).bounds.centerY());
        }
    }
}
