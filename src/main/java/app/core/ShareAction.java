/*
 * Runs once the feature gate allows it and shares the file behind the first selected entry; any
 * missing piece along the way ends the run quietly.
 */
package app.core;

import android.app.Activity;

import java.io.File;
import java.util.Map;

/** Shares the one selected exported file through the system share sheet (kind 9), once the feature gate lets it run. */
public final class ShareAction implements Runnable {
    public final Map selected;
    public final int kind;
    public final ExportFragment fragment;

    public ShareAction(Map selected, int kind, ExportFragment fragment) {
        this.selected = selected;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Activity activity = fragment.getActivity();
        // A detached fragment has no activity, and an empty selection has nothing to share.
        if (activity == null || selected.isEmpty()) {
            return;
        }
        // Only the first value in the map's iteration order is used, even when more entries are
        // selected.
        Object item = selected.values().iterator().next();
        // Accepts either a list item, which is unwrapped to its FileModel, or a FileModel itself;
        // any other value gives null.
        FileModel model = item instanceof FileListItem ? ((FileListItem) item).getInfo() : item instanceof FileModel ? (FileModel) item : null;
        if (model == null || model.getPath() == null) {
            return;
        }
        File file = new File(model.getPath());
        // A missing path or a directory fails isFile, so nothing is shared.
        if (file.isFile()) {
            FileShareHelper.shareFile(activity, file, file.getName());
        }
    }
}
