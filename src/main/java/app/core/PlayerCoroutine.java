/*
 * Runs as a coroutine body but never suspends: invoke fires the request and returns Unit at once.
 * The reply arrives later in the ProgressListener callback, which forwards at most one notice to
 * the controller's event sink.
 */
package app.core;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Start-up job of the main screen: asks the server for the user notice (WS_QUERY_NOTICE, showType USER_NOTICE)
 * and hands the first one to the screen's event sink, which shows it in a dialog. Failures stay silent.
 */
public final class PlayerCoroutine implements Function2<Object, Continuation<? super Unit>, Object> {
    public final Controller controller;

    /**
     * The completion continuation is not kept, and the request outlives this call.
     */
    public PlayerCoroutine(Controller controller, Continuation<?> completion) {
        this.controller = controller;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("showType", "USER_NOTICE");
        ApiClient.INSTANCE.postRequest("WS_QUERY_NOTICE", params, Event5.class, ToastType.SILENT, new ProgressListener() {
            @Override
            public Object invoke(Object value) {
                BuyHistoryPage response = (BuyHistoryPage) value;
                List<?> notices = response.items;
                // Only the first notice is used, and only when the reply succeeded and that entry
                // is an Event5; anything else is dropped.
                if (response.success && notices != null && !notices.isEmpty() && notices.get(0) instanceof Event5) {
                    controller.eventSink.dispatch((Event5) notices.get(0));
                }
                return Unit.INSTANCE;
            }
        });
        return Unit.INSTANCE;
    }
}
