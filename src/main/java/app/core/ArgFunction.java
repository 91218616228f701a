package app.core;




import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext.Element;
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
    public final Object apply(Object obj) {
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
                Element it = (Element) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return Boolean.valueOf(Intrinsics.areEqual(it.getValue(), this.text));
            // Variants 2, 3 and default behave alike: true when the element's value equals the
            // text.
            case 3:
                Element it2 = (Element) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                return Boolean.valueOf(Intrinsics.areEqual(it2.getValue(), this.text));
            default:
                Element it3 = (Element) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                return Boolean.valueOf(Intrinsics.areEqual(it3.getValue(), this.text));
        }
    }
}
