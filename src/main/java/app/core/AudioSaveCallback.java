package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Answer of the save-name dialog on the export list; kind 4 joins the selected files into the chosen path, then opens it. */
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
        ArrayList<String> sources = new ArrayList<>();
        for (Object selection : selections) {
            sources.add(((FileModel) selection).getPath());
        }
        BackgroundExecutor.execute(() -> {
            boolean ok = (Boolean) new AudioMergeTask(sources, targetPath, progress -> null, new ResultProvider(0), 0).execute();
            BackgroundExecutor.executeOnMain(() -> {
                if (ok) {
                    PathUtils.showStringRes(StringIds.str_operation_success_tip, "getString(...)");
                    Context context = fragment.getActivity();
                    if (context != null) {
                        PageLauncher.launchAudioDetail(context, targetPath);
                    }
                } else {
                    PathUtils.showStringRes(StringIds.str_join_error, "getString(...)");
                }
            });
        });
        return Unit.INSTANCE;
    }
}
