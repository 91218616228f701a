/*
 * Routes each view-model value to updates on the file selector screen. The kind fixed at
 * construction picks which stream this observer serves, and every call returns Unit.
 */
package app.core;


import kotlin.Unit;
import android.view.View;
import android.widget.TextView;

import com.ab.main.ui.module.base.fileselector.FileSelectorActivity;

import java.util.List;

/**
 * Observer of the file selector's view model: kind 2 shows the chosen tab, kind 3 the loading state
 * (a Boolean) or the loaded rows (a List: empty shows the empty tip), kind 4 redraws the check marks
 * after a selection change.
 */
public final class Callback3 implements Action2<Object, Object> {
    public final FileSelectorActivity activity;
    public final int kind;

    public Callback3(FileSelectorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 2: {
                TextView tab = activity.findViewById(ViewIds.chooseTabTv);
                // Either a missing view or a null value skips only the text update.
                if (tab != null && value != null) {
                    tab.setText(String.valueOf(value));
                }
                // The first tab lists all audio; the other one browses the phone's folders.
                if (activity.tabTitles[0].equals(value)) {
                    activity.getViewModel().getAllAudios();
                } else if (value != null) {
                    // Starts the folder tab at the external storage root's absolute path.
                    activity.getViewModel().changeDirPath(android.os.Environment.getExternalStorageDirectory().getAbsolutePath());
                }
                break;
            }
            case 3:
                // Booleans toggle the loading view; a value that is neither a Boolean nor a List
                // is ignored.
                if (value instanceof Boolean) {
                    View loading = activity.findViewById(ViewIds.loadingTipLL);
                    if (loading != null) {
                        loading.setVisibility((Boolean) value ? View.VISIBLE : View.GONE);
                    }
                } else if (value instanceof List) {
                    List<com.ab.main.base.vo.CommonFileVo> rows = (List<com.ab.main.base.vo.CommonFileVo>) value;
                    if (rows.isEmpty()) {
                        // An empty list shows the empty state without touching the adapter, so
                        // rows already shown are not cleared here.
                        activity.showEmptyState();
                    } else {
                        View empty = activity.findViewById(ViewIds.emptyTipTv);
                        if (empty != null) {
                            empty.setVisibility(View.GONE);
                        }
                        // Rows are submitted before updateSelection(true), so the selection is
                        // applied to the new list.
                        activity.adapterLazy.getValue().submitList(rows);
                        activity.updateSelection(true);
                    }
                }
                break;
            // Kind 4 lands here, and so does any kind other than 2 and 3.
            default:
                activity.updateSelection(false);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
