/*
 * Starts and stops an auto-record run in one of two modes, picked from the controller's config.
 * OCR auto-record builds a RecordSession and lets it drive the recording. Otherwise the controller
 * records directly and, when auto-record is on, an AutoMicScanner walks the accessibility tree on
 * an IO coroutine scope. The scanner and the session are kept in fields so that stop can cancel
 * the walk's scope and reset the session before it stops the controller.
 */
package app.core;

import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.accessibilty.selecttospeak.SelectToSpeakService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The strategy behind the automatic record float window's start key: it runs the window's recorder
 * (start and stop the recording) and tells whether the window warns the user not to touch the
 * screen while it records (OCR auto-record drives the screen itself).
 */
public final class AutoRecordStrategy {
    public final RecordController2 recordController;
    public Object listener;
    public Object callback;
    /** The accessibility walk of the current auto-record run (null before the first). */
    public AutoMicScanner scanner;
    /** The OCR run of the current OCR auto-record (null before the first). */
    public RecordSession session;

    public AutoRecordStrategy(RecordController2 recordController) {
        this.recordController = recordController;
    }

    public boolean isRunning() {
        return recordController.isRunning();
    }

    public void start(Action action) {
        // OCR mode returns early because the session owns the recording, so recordController.start
        // is not called on this path.
        if (recordController.recordConfig.isNeedOcrAutoRecord()) {
            session = new RecordSession(recordController, new VoiceRecognitionEngine(1), null, null, null);
            session.start();
            return;
        }
        recordController.start();
        if (recordController.recordConfig.isNeedAutoRecord()) {
            startWalk();
        }
    }

    /** Accessibility auto-record: walks the watched page the accessibility service shows, playing its voice messages. */
    private void startWalk() {
        SelectToSpeakService service = Logger3.selectToSpeakService();
        // Root stays null when the service is not connected or has no watched page; the scanner is
        // still built and launched with that null root.
        AccessibilityNodeInfo root = service == null || service.watchedPage == null ? null : service.getRootInActiveWindow();
        CoroutineScope workScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        // Runs when the walk ends; only a failed walk shows its message, as a toast.
        SuspendFunction2 done = new SuspendFunction2() {
            @Override
            public Object invoke(Object ok, Object message) {
                if (!(Boolean) ok) {
                    ToastFeedback.showToast((String) message, false);
                }
                return Unit.INSTANCE;
            }
        };
        AutoMicScanner walk = new AutoMicScanner(root, workScope, recordController, done);
        // Kept so that stop can cancel this run's scope.
        scanner = walk;
        CoroutineLauncher.launch(workScope, null, 0,
                (Function2<Object, kotlin.coroutines.Continuation<? super Unit>, Object>) (scope, continuation) -> new RecordingTraversalCoroutine(walk).run(continuation), 3);
    }

    public void stop() {
        if (scanner != null) {
            // Cancelling the scope ends the traversal coroutine that startWalk launched on it.
            CoroutineScopeKt.cancel(scanner.workScope, null);
        }
        if (session != null) {
            session.resetRunning();
        }
        recordController.stop();
    }

    public boolean isWarningEnabled() {
        return recordController.recordConfig.isNeedOcrAutoRecord();
    }

    public void setListener(Object listener) {
        this.listener = listener;
    }

    public void setCallback(Object callback) {
        this.callback = callback;
    }
}
