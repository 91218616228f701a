/*
 * Completion handler for one tutorial query; requestId ties it to the request it was made for, so
 * only the newest request's answer changes the shared cache in PageTutorialManager.
 */
package app.core;


import kotlin.Unit;
import java.util.List;

/**
 * Handles the page-tutorial answer of request number requestId: a current, successful answer
 * fills the tutorial cache and tells the listeners; any answer ends the loading state.
 */
public final class TutorialCallback implements ProgressListener {
    public final int requestId;

    public TutorialCallback(int requestId) {
        this.requestId = requestId;
    }

    @Override
    public Object invoke(Object value) {
        BuyHistoryPage page = (BuyHistoryPage) value;
        // A later request raises requestCounter, so an older callback that arrives late sees a
        // different number and changes only the load state.
        boolean current = PageTutorialManager.requestCounter.get() == requestId;
        if (current && page.success && page.data instanceof TutorialResponse) {
            List<TutorialResponse.Entry> entries = ((TutorialResponse) page.data).list;
            if (entries != null) {
                for (TutorialResponse.Entry entry : entries) {
                    // Entries that are null, have an empty page key or have a null url are
                    // skipped, not stored.
                    if (entry != null && !StringUtils.isEmpty(entry.pageKey) && entry.url != null) {
                        PageTutorialManager.tutorialCache.put(entry.pageKey, entry.url);
                    }
                }
            }
            Logger3.info("PageTutorialManager: 页面教程已更新 count=" + PageTutorialManager.tutorialCache.size());
            // Only listeners that are Runnables are run; the others are passed over.
            for (Object listener : PageTutorialManager.listeners) {
                if (listener instanceof Runnable) {
                    ((Runnable) listener).run();
                }
            }
        }
        // Reached on every answer, including stale and failed ones, so the loading state is always
        // reset.
        PageTutorialManager.loadState.set(LoadState3.IDLE);
        return kotlin.Unit.INSTANCE;
    }
}
