/*
 * invoke does the whole rename in one call and returns Unit.INSTANCE whether or not it renamed
 * anything; failures are only logged. The file renamed is the one at viewModel.currentAudio.path.
 * fullPath appears only in the failure log.
 */
package app.core;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renames the audio file on the detail screen (run on the IO dispatcher): the current audio file
 * gets the new name (the old extension is kept when the new name has none) and the screen
 * reloads it from the new path. A taken name or a failed rename leaves the file as it was.
 */
public final class RenameCoroutine implements Function2<Object, Object, Object> {
    public final Object newName;
    public final String fullPath;
    public final AudioDetailViewModel viewModel;
    public final Object completion;

    public RenameCoroutine(Object newName, String fullPath, AudioDetailViewModel viewModel, Object completion) {
        this.newName = newName;
        this.fullPath = fullPath;
        this.viewModel = viewModel;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (!(newName instanceof String) || StringUtils.isBlank((String) newName)) {
            Logger3.log("AudioDetailViewModel.rename: 无效文件名 " + newName);
            return Unit.INSTANCE;
        }
        File source = new File(viewModel.currentAudio.path);
        String name = ((String) newName).trim();
        String oldName = source.getName();
        int dot = oldName.lastIndexOf('.');
        // The old extension is added only when the new name has no dot and the old name's dot
        // isn't its first character. Example: "memo.m4a" renamed "talk" becomes "talk.m4a",
        // "talk.mp3" is kept as typed, and for ".hidden" nothing is added.
        if (name.indexOf('.') < 0 && dot > 0) {
            name = name + oldName.substring(dot);
        }
        File target = new File(source.getParentFile(), name);
        // exists() is checked first because renameTo may replace an existing target on some
        // platforms. In both failure cases the method logs and returns without reloading.
        if (target.exists() || !source.renameTo(target)) {
            Logger3.log("AudioDetailViewModel.rename: 重命名失败 " + fullPath + " -> " + target.getPath());
            return Unit.INSTANCE;
        }
        viewModel.loadAudio(target.getAbsolutePath());
        return Unit.INSTANCE;
    }
}
