/*
 * Runs FFmpegKit commands one at a time. execute checks that FFmpegKit is available, waits up to
 * 600 seconds for the single permit of RUN_LIMITER, then calls runSession. runSession starts an
 * asynchronous session and polls its completion latch every 200 ms. It cancels the session once
 * when the cancel signal fires or the thread is interrupted. Progress reaches the listener through
 * a holder that is nulled, and FFmpegKit's sessions are cleared, after each run.
 */
package app.core;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.arthenica.ffmpegkit.FFmpegSession;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * FFmpegKit 执行器。
 */
public abstract class FfmpegExecutor {

    private static final int CANCEL_WAIT_TICK_MS = 200;
    /**
     * After 120 seconds of waiting on a cancelled session, a single warning is logged, and the
     * permit stays held while waiting continues.
     */
    private static final int CANCEL_WAIT_WARN_MS = 120 * 1000;
    private static final int QUEUE_WAIT_SECONDS = 600;

    // 同一时刻只允许一个 FFmpeg 会话在跑
    public static final Semaphore RUN_LIMITER = new Semaphore(1);
    /**
     * This is an alias of the same semaphore, so taking a permit through either name blocks the
     * other.
     */
    public static final Semaphore permits = RUN_LIMITER;

    /**
     * Returns false when FFmpegKit is unavailable or the permit wait times out, and otherwise
     * returns the session result. Checked exceptions such as InterruptedException pass through
     * rethrow unchanged without being declared.
     */
    public static boolean execute(String[] arguments,
                                  long durationMs,
                                  ProgressListener listener,
                                  CancelSignal isCancelled) {
        try {
            if (!MmkvStore.store.probeFfmpeg()) {
                AppLogger.logChunked('I', null, "FfmpegExecutor: FFmpegKit 不可用", false);
                return false;
            }

            if (!RUN_LIMITER.tryAcquire(QUEUE_WAIT_SECONDS, TimeUnit.SECONDS)) {
                AppLogger.logChunked('I', null, "FfmpegExecutor: 等待其他 FFmpeg 任务超时", false);
                return false;
            }

            // The release sits inside the branch reached only after a successful acquire, so a
            // timed-out caller never releases a permit it does not hold.
            try {
                return runSession(arguments, durationMs, listener, isCancelled);
            } finally {
                RUN_LIMITER.release();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public static boolean runSession(
            String[] args,
            long durationMs,
            ProgressListener listener,
            CancelSignal cancelCheck) throws IOException, InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        AtomicBoolean success = new AtomicBoolean(false);
        AtomicReference<Long> executionId = new AtomicReference<>(null);

        // Starts at -1 and is handed to the statistics callback, which shares it across calls.
        final IntRef sampleRate = new IntRef();
        sampleRate.value = -1;

        // Guards the loop so that FFmpegKit.cancel is issued at most once.
        final StartFlag cancelIssued = new StartFlag();
        final Holder holder;
        if (listener != null) {
            holder = new Holder();
            holder.listener = listener;
        } else {
            holder = null;
        }
        try {
            if (holder != null && holder.listener != null) {
                // Progress 1 is reported before the session starts, and 100 only after a
                // successful, uncancelled run.
                holder.listener.onProgress(1);
            }

            long startMs = System.currentTimeMillis();
            AppLogger.logChunked('I', null, "FfmpegTiming: exec start", false);
            AppLogger.logChunked('I', null, "FfmpegExecutor: exec " + ArrayJoiner.join(62, " ", args), false);

            CallbackDispatcher completeCallback = new CallbackDispatcher(success, cancelIssued, latch, 0);
            MultiCallback logCallback = new MultiCallback(27);
            SessionCallback statisticsCallback =
                    new SessionCallback(holder, durationMs, sampleRate);

            FFmpegSession session = FFmpegKit.executeWithArgumentsAsync(
                    args,
                    completeCallback,
                    logCallback,
                    statisticsCallback);
            // The id is kept so the loop cancels this particular session.
            executionId.set(session.getSessionId());

            long waitStartMs = System.currentTimeMillis();
            boolean cancelWaitWarned = false;
            AtomicBoolean interrupted = new AtomicBoolean(false);
            // Each tick waits up to 200 ms. An interrupt is only recorded, so the session is
            // cancelled and then awaited to completion before InterruptedException is thrown.
            while (!awaitTick(latch, interrupted)) {
                if (!cancelIssued.value && (interrupted.get() || (Boolean) cancelCheck.isCancelled())) {
                    cancelIssued.value = true;
                    AppLogger.logChunked('I', null, "FfmpegExecutor: cancelling session=" + executionId.get(), false);
                    Long id = executionId.get();
                    if (id != null) {
                        FFmpegKit.cancel(id);
                    }
                }
                if (cancelIssued.value && !cancelWaitWarned) {
                    long waitedMs = System.currentTimeMillis() - waitStartMs;
                    if (waitedMs > CANCEL_WAIT_WARN_MS) {
                        cancelWaitWarned = true;
                        AppLogger.logChunked('I', null, "FfmpegExecutor: cancel wait >120s, still waiting session="
                                + executionId.get() + " (hold semaphore)", false);
                    }
                }
            }
            // An interrupt takes precedence over both the cancelled and the success result.
            if (interrupted.get()) {
                throw new InterruptedException();
            }
            // A cancelled run returns false even if the completion callback set success.
            if (cancelIssued.value) {
                TimingLogger.log(startMs, "exec", "cancelled");
                return false;
            }

            if (success.get() && holder != null && holder.listener != null) {
                holder.listener.onProgress(100);
            }
            TimingLogger.log(startMs, "exec", "ok=" + success.get());
            return success.get();
        } finally {
            // Runs on every exit path, including exceptions.
            if (holder != null) {
                holder.listener = null;
            }
            clearSessionsQuietly();
        }
    }

    /**
     * Returns true once the latch has counted down. On interrupt it sets the flag and returns
     * false, and the thread's interrupt status is left cleared by the caught exception.
     */
    private static boolean awaitTick(CountDownLatch latch, AtomicBoolean interrupted) {
        try {
            return latch.await(CANCEL_WAIT_TICK_MS, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            interrupted.set(true);
            return false;
        }
    }

    /**
     * Failures are only logged, so cleanup in a finally block cannot replace the run's result or
     * exception.
     */
    public static void clearSessionsQuietly() {
        try {
            FFmpegKitConfig.clearSessions();
        } catch (Throwable error) {
            AppLogger.logChunked('I', null, "FfmpegExecutor: clearSessions failed error=" + error.getMessage(), false);
        }
    }

    // 不声明受检异常，原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable propagates as is. The
        // RuntimeException return type lets callers write "throw rethrow(e)".
        throw (T) thrown;
    }
}
