/*
 * Makes a text range a clickable folder link that runs RemoveUntilCoroutine for its folderId on
 * the export view model.
 */
package app.core;

import android.view.View;
import android.text.style.ClickableSpan;

/** A breadcrumb folder link: tapping it goes back up to that folder. */
public final class FolderSpan extends ClickableSpan {
    public final ExportFragment fragment;
    public final long folderId;

    public FolderSpan(ExportFragment fragment, long folderId) {
        this.fragment = fragment;
        this.folderId = folderId;
    }

    @Override
    public void onClick(View widget) {
        // The view model is fetched at click time rather than stored, so each click uses the
        // fragment's current one.
        ExportFragmentViewModel viewModel = fragment.getExportViewModel();
        CoroutineLauncher.launch(ScopeExtensions.getViewModelScope(viewModel), null, 0,
                new RemoveUntilCoroutine(viewModel, folderId, null), 3);
    }
}
