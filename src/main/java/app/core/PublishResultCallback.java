/*
 * Logs the success flag and message of a BuyHistoryPage reply and returns Unit for any value, so
 * other replies pass without effect.
 */
package app.core;


import kotlin.Unit;
/** Answer to an audio pre-publish request of the detail screen; nothing on the screen waits for it, so it is logged. */
public final class PublishResultCallback implements ProgressListener {
    public final AudioDetailViewModel viewModel;

    public PublishResultCallback(AudioDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object value) {
        // The instanceof test also makes a null reply a no-op.
        if (value instanceof BuyHistoryPage) {
            BuyHistoryPage response = (BuyHistoryPage) value;
            Logger3.log("AudioDetail: pre-publish success=" + response.success + " message=" + response.message);
        }
        return kotlin.Unit.INSTANCE;
    }
}
