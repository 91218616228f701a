package app.core;

/**
 * Delivers a gateway response to its callback on the main thread. Kind 12: a failed response
 * that is not marked silent is first shown as a toast.
 */
public final class ResultRunnable implements Runnable {
    public final Object value;
    public final int kind;
    public final Object target;

    public ResultRunnable(Object value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 12 && value instanceof BuyHistoryPage) {
            BuyHistoryPage response = (BuyHistoryPage) value;
            if (!response.success && !response.silent && !StringUtils.isEmpty(response.message)) {
                Logger3.toast(response.message);
            }
        }
        if (target instanceof ProgressListener) {
            ((ProgressListener) target).invoke(value);
        } else if (target instanceof Runnable) {
            ((Runnable) target).run();
        }
    }
}
