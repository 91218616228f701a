package app.core;

/**
 * The strategy behind the automatic record float window's start key: it runs the window's recorder
 * (start and stop the recording) and tells whether the window warns the user not to touch the
 * screen while it records (OCR auto-record drives the screen itself).
 */
public final class AutoRecordStrategy {
    public final RecordController2 recordController;
    public Object listener;
    public Object callback;

    public AutoRecordStrategy(RecordController2 recordController) {
        this.recordController = recordController;
    }

    public boolean isRunning() {
        return recordController.isRunning();
    }

    public void start(Action action) {
        recordController.start();
    }

    public void stop() {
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
