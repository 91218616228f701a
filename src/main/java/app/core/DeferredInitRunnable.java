/*
 * A single runnable whose taskId picks one of several deferred start-up actions when run. Task 0
 * calls a private static method of a scheduler receiver by reflection. Task 1 loads emoji support
 * inside a trace section. Tasks 3 and 4 call the crash handler's unBlockSigquit with true or
 * false. Any other id, including 2, does nothing. INSTANCE is the shared runnable for task 0.
 */
package app.core;

import android.os.Trace;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;

public final class DeferredInitRunnable implements Runnable {

    public final static DeferredInitRunnable INSTANCE = new DeferredInitRunnable(0);

    public final int taskId;

    public DeferredInitRunnable(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        switch (taskId) {

            case 0:
                // Runs the receiver's upload-done callback, the library's private static lambda body,
                // which does nothing.
                try {
                // Reflection is needed because the method is private. Any lookup or invoke failure
                // is rethrown unchecked as IllegalStateException.
                java.lang.reflect.Method uploadDone = AlarmManagerSchedulerBroadcastReceiver.class.getDeclaredMethod("lambda$onReceive$0"); uploadDone.setAccessible(true);
                uploadDone.invoke(null);
                } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
                break;

            case 1:
                try {
                    // The finally block ends the trace section even if load throws, so begin and
                    // end stay paired.
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // Loading runs only after the availability holder reports it is configured.
                    // Otherwise the task only records an empty trace section.
                    if (Availability.isConfigured()) {
                        Availability.get().load();
                    }
                } finally {
                    Trace.endSection();
                }
                break;

            case 4:
                NativeCrashHandler.getInstance().unBlockSigquit(false);
                break;
            case 3:
                NativeCrashHandler.getInstance().unBlockSigquit(true);
                break;
        }
    }

    private void emptyStepB() {
    }

    private void emptyStepA() {
    }
}
