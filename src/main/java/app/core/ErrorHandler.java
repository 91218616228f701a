/*
 * Callback for request outcomes in which only onFailure must be implemented. The static
 * handleError reads a message from either of two response types and shows it as a toast.
 */
package app.core;

/** Receives the outcome of a request (success is optional); handleError shows a failed gateway response's message to the user. */
public interface ErrorHandler {
    void onFailure(Throwable error);

    default void onSuccess(Object value) {
    }

    static void handleError(Object response) {
        String message = null;
        if (response instanceof DataResponse) {
            message = ((DataResponse) response).message;
        } else if (response instanceof BuyHistoryPage) {
            BuyHistoryPage page = (BuyHistoryPage) response;
            // A silent page shows nothing even when it carries a message.
            if (page.silent) {
                return;
            }
            message = page.message;
        }
        // A null or empty message, or a response of any other type, shows nothing.
        if (message != null && !message.isEmpty()) {
            ToastFeedback.showToast(message, false);
        }
    }
}
