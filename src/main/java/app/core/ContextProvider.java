/*
 * Static holders shared by the whole process; current is read once when the class loads, so a
 * later change inside AppContextHolder2 is not seen here.
 */
package app.core;

import android.content.Context;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * Process-wide holders: the application context (current), the FFmpeg helper the application
 * installs at start-up (instance), and the job of the application scope.
 */
public final class ContextProvider {
    public static FfmpegBridge instance;
    public static Context current = AppContextHolder2.get();

    private ContextProvider() {
    }

    /** A job whose children fail independently, for the application-wide scope. */
    public static Job createJob() {
        // No parent job is given, and a failing child does not cancel its siblings.
        return SupervisorKt.SupervisorJob(null);
    }
}
