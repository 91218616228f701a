/*
 * Holds page tutorials in a process-wide cache keyed by page key, and starts at most one fetch at
 * a time. requestTutorials switches the shared load state from IDLE to LOADING, then posts a
 * silent query whose callback receives the request counter read at the moment of the request.
 * Lookups only read the cache, so they return null until a response has filled it.
 */
package app.core;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class PageTutorialManager {
    public static final ConcurrentHashMap tutorialCache = new ConcurrentHashMap();
    public static final AtomicReference loadState = new AtomicReference(LoadState3.IDLE);
    public static final AtomicInteger requestCounter = new AtomicInteger(0);
    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    public static String getPageTutorial(String str) {
        NullChecks.checkParameter(str, "pageKey");
        // An empty key returns null without touching the cache.
        if (StringUtils.isEmpty(str)) {
            return null;
        }
        return (String) tutorialCache.get(str);
    }

    public static void requestTutorials() {
        // Only one request may move the state from IDLE to LOADING.
        AtomicReference atomicReference = loadState;
        LoadState3 loadState3 = LoadState3.IDLE;
        LoadState3 loadState32 = LoadState3.LOADING;
        while (!atomicReference.compareAndSet(loadState3, loadState32)) {
            // Only a state other than IDLE ends the attempt; a caller that loses the switch
            // returns without sending a request.
            if (atomicReference.get() != loadState3) {
                return;
            }
        }
        // The counter value read now is given to the callback.
        int i = requestCounter.get();
        Logger3.info("PageTutorialManager: 开始拉取页面教程");
        ApiClient session = ApiClient.INSTANCE;
        // Sent with an empty parameter map and the SILENT toast type.
        ApiClient.postRequest("WS_QUERY_PAGE_TUTORIAL", new HashMap(), TutorialResponse.class, ToastType.SILENT, new TutorialCallback(i));
    }
}
