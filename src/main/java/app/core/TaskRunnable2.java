/*
 * Runnable whose id picks one of three fixed actions when run, so one class can serve several
 * posted tasks.
 */
package app.core;

public final class TaskRunnable2 implements Runnable {
    // 选择 run() 中执行的任务
    public final int id;

    public TaskRunnable2(int i) {
        this.id = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                // Id 0 only writes a fixed message to the log.
                Logger.log("\u672c\u5730\u5217\u8868\u7d22\u5f15\u5df2\u91cd\u7f6e\uff0c\u97f3\u9891\u6587\u4ef6\u4ecd\u5728\uff1b\u53ef\u5230\u300c\u8bbe\u7f6e \u2192 \u6570\u636e\u7ba1\u7406\u300d\u5c1d\u8bd5\u627e\u56de");
                return;
            case 1:
                // Id 1 hands a new IndexRebuildTask to the shared executor instead of rebuilding
                // on the calling thread.
                ThreadPools.executor.execute(new IndexRebuildTask());
                return;
            default:
                // Any other id, such as 2, clears the pending hide reference, then shows the
                // str_record_export_background string as a toast with false as the second
                // argument.
                ToastFeedback.pendingHide = null;
                ToastFeedback.showToast(AppContextHolder.get().getString(StringIds.str_record_export_background), false);
                return;
        }
    }
}
