/*
 * Runs as a coroutine body. It snapshots the selected files, then launches a child on the IO
 * dispatcher that deletes them and leaves selection mode.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Deletes the selected exported files once the user confirms (export screen, delete action): the
 * work runs on the IO dispatcher, and selection mode ends when it is done.
 */
public final class DeleteSelectedFilesJob implements Function2<Object, Object, Object> {
    public final ExportFragment fragment;

    public DeleteSelectedFilesJob(ExportFragment fragment, Continuation completion) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        ExportFragmentViewModel viewModel = fragment.getExportViewModel();
        // Copied into a new list first, so later changes to the selection state cannot alter which
        // files the IO job deletes.
        List<FileModel> files = new ArrayList<>(viewModel.selectedFilesState.getValue().values());
        CoroutineLauncher.launch(scope, Dispatchers3.IO, 0, (Function2<Object, Object, Object>) (ioScope, c) -> {
            viewModel.deleteFiles(files);
            // Selection mode ends only after deleteFiles returns, and it is set from the IO
            // coroutine.
            viewModel.setSelectionMode(false);
            return Unit.INSTANCE;
        }, 2);
        return Unit.INSTANCE;
    }
}
