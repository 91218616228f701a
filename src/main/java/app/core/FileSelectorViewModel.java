/*
 * Keeps the current selection as an immutable map from item ID to item, published through
 * selectionState, which starts as EmptyIndexMap.EMPTY. Each toggle copies the published map, edits
 * the copy and publishes a new immutable copy, so observers receive a fresh value rather than a
 * mutated one.
 */
package app.core;

import androidx.lifecycle.ViewModel;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

//选项选择 ViewModel。
public final class FileSelectorViewModel extends ViewModel {

    public final DelegateHolder host;

    public final ObservableValue<CardItemModel> selectedItems = new ObservableValue<>();

    public final ObservableValue<CardItemModel> pendingItems = new ObservableValue<>();

    /** 当前选择状态，按选项 ID 索引 */
    public final ObservableValue<Map<String, CardItemModel>> selectionState = new ObservableValue<>();

    public final ArrayList<CardItemModel> history;
    public boolean multiSelection;

    public FileSelectorViewModel(DelegateHolder host) {
        this.host = host;
        selectionState.setValue(EmptyIndexMap.EMPTY);
        this.history = new ArrayList<>();
    }

    public final void toggleItem(CardItemModel item) {
        // Locked items can be neither selected nor deselected.
        if (item.isLocked()) return;

        Map<String, CardItemModel> current = selectionState.getValue();
        if (current == null) current = EmptyIndexMap.EMPTY;

        LinkedHashMap<String, CardItemModel> next = MapUtils.mutableCopy(current);

        if (current.containsKey(item.getId())) {
            next.remove(item.getId());
        } else {
            // In single-selection mode the map is cleared before the add, so selecting B while A
            // is selected leaves only B.
            if (!multiSelection) next.clear();
            next.put(item.getId(), item);
        }

        selectionState.setValue(MapUtils.immutableCopy(next));
    }
}
