/*
 * Resolves a task's directory under StoragePaths.taskRoot and selects files from it: the newest
 * non-segment PCM file, or the seg_ MP3 or PCM segments in sorted order. A missing or unlistable
 * directory gives null or an empty list, not an exception. acquireResult separately claims a
 * PendingResult stored in a SuspendState continuation by swapping its state slot to a CLAIMED
 * marker, and builds a new PendingResult when none can be reused.
 */
package app.core;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.coroutines.Continuation;

/**
 * 任务文件管理
 */
public abstract class TaskFiles {

    public static File taskDirectory(String taskId) {
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        // Only joins the id onto taskRoot with PathUtils.concat; the directory is neither created
        // nor checked here.
        return new File(PathUtils.concat(StoragePaths.taskRoot, taskId));
    }

    public static File latestPcmFile(File taskDir) {
        // Returns null when taskDir is not a directory, when listFiles returns null, or when no
        // file passes the filter.
        if (!taskDir.isDirectory()) {
            return null;
        }
        File[] files = taskDir.listFiles();
        if (files != null) {
            ArrayList filtered = new ArrayList();
            // A file qualifies when its name ends with .pcm, does not start with seg_, and
            // contains neither .tmp nor .dingfilter. For example, rec.pcm qualifies, but seg_1.pcm
            // and a.tmp.pcm do not.
            for (File f : files) {
                if (f.isFile()) {
                    String name1 = f.getName();
                    Intrinsics.checkNotNullExpressionValue(name1, "getName(...)");
                    if (StringMatchers.endsWith(name1, ".pcm", true)) {
                        String name2 = f.getName();
                        Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
                        if (!StringMatchers.startsWith(name2, "seg_", false)) {
                            String name3 = f.getName();
                            Intrinsics.checkNotNullExpressionValue(name3, "getName(...)");
                            if (!StringUtils.contains(name3, ".tmp", true)) {
                                String name4 = f.getName();
                                Intrinsics.checkNotNullExpressionValue(name4, "getName(...)");
                                if (!StringUtils.contains(name4, ".dingfilter", true)) {
                                    filtered.add(f);
                                }
                            }
                        }
                    }
                }
            }
            // 取最后修改时间最新的文件，时间相同时保留先出现的
            Iterator iterator = filtered.iterator();
            File latest = null;
            if (iterator.hasNext()) {
                latest = (File) iterator.next();
                if (iterator.hasNext()) {
                    // The winner's timestamp is cached, so each file's lastModified is read once.
                    // Times 5, 9, 9 select the second file, and which file comes first among
                    // equals depends on the order listFiles returns.
                    long latestModified = latest.lastModified();
                    do {
                        File candidate = (File) iterator.next();
                        long modified = candidate.lastModified();
                        if (latestModified < modified) {
                            latest = candidate;
                            latestModified = modified;
                        }
                    } while (iterator.hasNext());
                }
            }
            return latest;
        }
        return null;
    }

    public static final PendingResult acquireResult(Continuation cont) {
        // A continuation that is not a SuspendState always gets a fresh PendingResult built with
        // 1.
        if (!(cont instanceof SuspendState)) {
            return new PendingResult(1, cont);
        }
        PendingResult claimed;
        claim:
        while (true) {
            AtomicReferenceFieldUpdater updater = SuspendState.state;
            Object obj = updater.get((SuspendState) cont);
            Object obj2 = ReuseMarkers.CLAIMED;
            if (obj == null) {
                updater.set((SuspendState) cont, obj2);
                claimed = null;
                break;
            }
            if (obj instanceof PendingResult) {
                do {
                    if (updater.compareAndSet((SuspendState) cont, obj, obj2)) {
                        claimed = (PendingResult) obj;
                        break claim;
                    }
                } while (updater.get((SuspendState) cont) == obj);
                continue;
            }
            if (obj != obj2 && !(obj instanceof Throwable)) {
                throw new IllegalStateException(("Inconsistent state " + obj).toString());
            }
        }
        if (claimed != null) {
            Object state = PendingResult.state.get(claimed);
            // A claimed result is reused unless its state is a Failure with a non-null cause; in
            // that case it is cancelled and dropped. Reuse sets its count to 536870911 and its
            // state to TAKEN.
            if (!(state instanceof Failure) || ((Failure) state).cause == null) {
                PendingResult.count.set(claimed, 536870911);
                PendingResult.state.set(claimed, ResultMarkers.TAKEN);
            } else {
                claimed.cancel();
                claimed = null;
            }
            if (claimed != null) {
                return claimed;
            }
        }
        // Reached when the slot was null or the claimed result was cancelled; the new
        // PendingResult is built with 2.
        return new PendingResult(2, cont);
    }

    public static List listMp3Segments(String taskId) {
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        File taskDir = taskDirectory(taskId);
        if (!taskDir.isDirectory()) {
            return Empty.INSTANCE;
        }
        File[] files = taskDir.listFiles();
        if (files == null) {
            return Empty.INSTANCE;
        }
        ArrayList filtered = new ArrayList();
        for (File f : files) {
            if (f.isFile()) {
                String name1 = f.getName();
                Intrinsics.checkNotNullExpressionValue(name1, "getName(...)");
                // Keeps files that start with seg_ and end with .mp3, then sorts them with
                // SortComparator(27). An unusable directory yields Empty.INSTANCE.
                if (StringMatchers.startsWith(name1, "seg_", false)) {
                    String name2 = f.getName();
                    Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
                    if (StringMatchers.endsWith(name2, ".mp3", true)) {
                        filtered.add(f);
                    }
                }
            }
        }
        return ListUtils2.sortedWith(filtered, new SortComparator(27));
    }

    public static List listPcmSegments(String taskId) {
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        File taskDir = taskDirectory(taskId);
        if (!taskDir.isDirectory()) {
            return Empty.INSTANCE;
        }
        File[] files = taskDir.listFiles();
        if (files == null) {
            return Empty.INSTANCE;
        }
        ArrayList filtered = new ArrayList();
        for (File f : files) {
            if (f.isFile()) {
                String name1 = f.getName();
                Intrinsics.checkNotNullExpressionValue(name1, "getName(...)");
                // Same selection as listMp3Segments but for .pcm segments, sorted with
                // SortComparator(28).
                if (StringMatchers.startsWith(name1, "seg_", false)) {
                    String name2 = f.getName();
                    Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
                    if (StringMatchers.endsWith(name2, ".pcm", true)) {
                        filtered.add(f);
                    }
                }
            }
        }
        return ListUtils2.sortedWith(filtered, new SortComparator(28));
    }
}
