/*
 * Copies an external file into the temp directory of AppDirs and returns the copy's path. It
 * returns "" on failure, after a ResultProvider with a failure code has been queued on a worker
 * thread. The class also makes unique temp file names and builds the Intent that opens the record
 * configuration screen.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import com.ab.main.ui.module.record.RecordConfigActivity;

public abstract class CacheFileUtil {
    /**
     * 将外部文件复制到缓存目录，返回缓存文件路径
     *
     * @param path 外部文件的完整路径
     * @return 缓存文件路径（失败返回空串）
     */
    public static String cacheFile(String path) {
        if (!FileOps.isSafePath(path)) {
            // Code 5 marks a rejected source path and code 6 marks a failed copy. Callers get ""
            // rather than null in both cases, so they must test for an empty string.
            TaskRunner.runOnWorkerThread(new ResultProvider(5));
            return "";
        }

        // 已在 cache 目录：直接返回，不需要复制
        if (CachePaths.isInCache(path)) return path;

        // The extension keeps its leading dot, so newTempPath can append it as is. An
        // extension-less source ends up with the ".tmp" suffix.
        String ext = FileOps.getExtensionIncludeDot(path);
        String target = newTempPath(ext);

        if (!FileOps.copyFileIfPresent(path, target)) {
            PathUtils.log("CacheFileUtil: copy to cache failed source=" + path + " target=" + target);
            TaskRunner.runOnWorkerThread(new ResultProvider(6));
            return "";
        }
        return target;
    }


    public static String newTempPath(String extensionIncludeDot) {
        String suffix = StringUtils.isEmpty(extensionIncludeDot) ? ".tmp" : extensionIncludeDot;

        // The name is the millisecond clock followed by an int drawn from 1000000 to 9999999 and
        // then the suffix. For example, a clock string followed by "4821337" and ".mp3" gives a
        // random part of exactly seven digits.
        String name = String.valueOf(System.currentTimeMillis()) + (int) (Math.random() * 9000000 + 1000000) + suffix;

        String target = AppDirs.tempDir + name;

        if (FileOps.isSafePath(target)) {
            return newTempPath(suffix);
        }
        return target;
    }

    /**
     * The mode is passed to the activity under the extra key "transcribe_entry_type".
     */
    public static Intent newRecordIntent(Context context, int mode) {
        return new Intent(context, RecordConfigActivity.class)
                .putExtra("transcribe_entry_type", mode);
    }
}
