package app.core;

/**
 * Hands a gateway answer on to action, by kind: 0 passes only the data of a successful answer (nothing on
 * failure, which the request already showed), 1 passes the whole answer so action can handle a failure too.
 */
public final class ResponseCallback implements ProgressListener {
    public final Action2 action;
    public final int kind;

    public ResponseCallback(Action2 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind != 0) {
            action.invoke(value);
        } else if (value instanceof BuyHistoryPage && ((BuyHistoryPage) value).success && ((BuyHistoryPage) value).data != null) {
            action.invoke(((BuyHistoryPage) value).data);
        }
        return kotlin.Unit.INSTANCE;
    }
}
