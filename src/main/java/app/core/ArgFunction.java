package app.core;




import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;
/**
 * One function object whose behaviour is picked by variant, always using the captured text.
 */
public final class ArgFunction implements Action2 {
    public final int variant;
    public final String text;

    public ArgFunction(String text, int variant) {
        this.variant = variant;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        switch (this.variant) {
            case 0:
                String line = (String) obj;
                Intrinsics.checkNotNullParameter(line, "line");
                str = this.text;
                // Example: text "x" and line "a" give "x a"; a blank line is returned unchanged.
                return !FileUtil.isBlankText(line) ? str + " " + line : line;
            case 1:
                str = this.text;
                BuyHistoryPage page = (BuyHistoryPage) obj;
                // The pending callbacks are dispatched even when onRefreshResult throws.
                try {
                    Analytics.onRefreshResult(page, str);
                } finally {
                    Analytics.dispatchPendingCallbacks();
                }
                return Unit.INSTANCE;
            case 2:
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return Boolean.valueOf(Intrinsics.areEqual(it, this.text));
            // Variants 2, 3 and default behave alike: true when the element (a url) equals the
            // text.
            case 3:
                String it2 = (String) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                return Boolean.valueOf(Intrinsics.areEqual(it2, this.text));
            default:
                String it3 = (String) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                return Boolean.valueOf(Intrinsics.areEqual(it3, this.text));
        }
    }
}
