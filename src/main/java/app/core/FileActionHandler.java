/*
 * Single Action2 callback for the export screen, whose behaviour is chosen by kind, fixed at
 * construction. invoke casts its argument according to kind. It then launches a coroutine in the
 * view model's or fragment's scope, starts the file selector, or opens a page, and always returns
 * Unit. Several kinds act only when the argument is Boolean true, so a false confirmation does
 * nothing.
 */
package app.core;

import android.content.Intent;

import com.ab.main.app.CxwkApplication;
import com.ab.main.ui.module.audio.activity.AudioDetailActivity;
import com.ab.main.ui.module.base.fileselector.FileSelectorActivity;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class FileActionHandler implements Action2 {
    /**
     * Selects the branch in invoke; any value other than 0 through 5 falls to the export branch.
     */
    public final int kind;
    public final ExportFragment fragment;

    public FileActionHandler(ExportFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit result = Unit.INSTANCE;
        ExportFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                // Kind 0: the argument is the new folder name, and the create-folder coroutine
                // runs on the IO dispatcher.
                String folderName = (String) obj;
                Intrinsics.checkNotNullParameter(folderName, "name");
                ExportFragmentViewModel viewModel0 = fragment.getExportViewModel();
                ProgressSink tracker = new ProgressSink(12);
                ColorStateCache colorCache = new ColorStateCache(25);
                CoroutineLauncher.launch(
                        ScopeExtensions.viewModelScope(viewModel0), Dispatchers3.IO, 0,
                        new CreateFolderCoroutine(folderName, viewModel0, colorCache, tracker, null), 2);
                return result;
            }
            case 1:
                // Kind 1: deletion runs only when the argument is true.
                if (((Boolean) obj).booleanValue()) {
                    CoroutineLauncher.launch(LifecycleScopes.fragmentScope(fragment), null, 0,
                            new DeleteSelectedFilesJob(fragment, null), 3);
                }
                return result;
            case 2:
                if (((Boolean) obj).booleanValue()) {
                    // Kind 2: leaves selection mode before opening the multi-file selector through
                    // the fragment's activityLauncher.
                    fragment.getExportViewModel().setSelectionMode(false);
                    Intent openIntent = new Intent(
                            fragment.requireActivity(), FileSelectorActivity.class);
                    openIntent.putExtra("REQUEST_CODE", 10001);
                    openIntent.putExtra("MULTIPLE", true);
                    openIntent.putExtra("file_selector_copy_dir", AppDirs.COPY_DIR);
                    fragment.activityLauncher.launch(openIntent);
                }
                return result;
            case 3: {
                // Kind 3: saves the export for the folder's id and name.
                FolderModel folderModel = (FolderModel) obj;
                Intrinsics.checkNotNullParameter(folderModel, "it");
                ExportFragmentViewModel viewModel2 = fragment.getExportViewModel();
                long folderId = folderModel.getId();
                String folderName = folderModel.getName();
                Intrinsics.checkNotNullParameter(folderName, "folderName");
                CoroutineLauncher.launch(
                        ScopeExtensions.viewModelScope(viewModel2), null, 0,
                        new ExportFolderSaver(viewModel2, folderId,
                                folderName, null), 3);
                return result;
            }
            case 4: {
                // Kind 4: opens a page for the file's path.
                FileModel fileModel = (FileModel) obj;
                Intrinsics.checkNotNullParameter(fileModel, "it");
                int requestCode = AudioDetailActivity.DEFAULT_VALUE;
                PageLauncher.open(fragment.requireActivity(), fileModel.getPath());
                return result;
            }
            case 5: {
                // Kind 5: the argument is a list index; getOrNull yields null for an out-of-range
                // index, which falls through to the message below.
                int index = (Integer) obj;
                ExportFragmentViewModel viewModel = fragment.getExportViewModel();
                ListItem item = (ListItem) ListUtils2.getOrNull(index,
                        ((ListUiState) viewModel.listUiState.getValue()).items);
                if (item != null) {
                    SelectionType itemType;
                    if (item instanceof FileListItem) {
                        itemType = SelectionType.FILE;
                    } else if (item instanceof FolderListItem) {
                        itemType = SelectionType.FOLDER;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Selection is allowed only when nothing is selected yet or the current
                    // selection has the same type; e.g. with a folder selected, tapping a file
                    // shows the mixed-selection message.
                    if (viewModel.selectionType.getValue() == SelectionType.NONE
                            || viewModel.selectionType.getValue() == itemType) {
                        CoroutineLauncher.launch(
                                ScopeExtensions.viewModelScope(viewModel), null, 0,
                                new SetFlagCoroutine(viewModel,
                                        index, null), 3);
                        return result;
                    }
                }
                int strRes = StringIds.str_export_select_mixed_not_allowed;
                CxwkApplication context = CxwkApplication.instance;
                PathUtils.showMessage(strRes, "getString(...)");
                return result;
            }
            default:
                // Default: when confirmed, starts the export job with the selected folders' values
                // as an ArrayList.
                if (((Boolean) obj).booleanValue()) {
                    CoroutineLauncher.launch(LifecycleScopes.fragmentScope(fragment), null, 0,
                            new ExportJob(null, fragment, ListUtils2.toArrayList(fragment.getExportViewModel().selectedFoldersState.getValue().values())), 3);
                }
                return result;
        }
    }
}
