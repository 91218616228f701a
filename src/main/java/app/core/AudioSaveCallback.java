package app.core;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Answer of the save-name dialog on the export list; kind 4 joins the selected files into the chosen path (audioBatchSaveCoroutine), then records and opens it. */
public final class AudioSaveCallback implements Function2<Object, Object, Unit> {
    public final ExportFragment fragment;
    public final int kind;
    public final List<?> selections;

    public AudioSaveCallback(ExportFragment fragment, int kind, List<?> selections) {
        this.fragment = fragment;
        this.kind = kind;
        this.selections = selections;
    }

    @Override
    public Unit invoke(Object fileName, Object path) {
        if (kind != 4) {
            return Unit.INSTANCE;
        }
        String targetPath = (String) path;
        // The export list's own join: a loading dialog, then the merge and its opener (records and opens the result).
        androidx.appcompat.app.AlertDialog loading = BitUtils.createProgressDialog(fragment.requireActivity(), fragment.getString(StringIds.str_audio_data_loading));
        loading.show();
        fragment.getExportViewModel().setProcessing(true);
        CoroutineLauncher.launch(LifecycleScopes.fragmentScope(fragment), null, 0, (Function2<Object, Continuation<? super Unit>, Object>) (scope, c) ->
                AudioBatchSaveCoroutineKt.audioBatchSaveCoroutine((List<FileModel>) selections, targetPath, loading, fragment, c), 3);
        return Unit.INSTANCE;
    }
}
