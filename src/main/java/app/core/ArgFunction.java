/*
 * Wraps one text value and an integer variant into a one-argument function whose invoke chooses
 * its behaviour by variant. Variant 0 prefixes a line with the text. Variant 1 reports a refresh
 * result for a page. The remaining variants test whether an element's url equals the text.
 */
package app.core;

import kotlin.Unit;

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
        // The variant is fixed at construction, so each instance always takes the same branch; any
        // value other than 0 to 3 falls to default.
        switch (this.variant) {
            case 0:
                String line = (String) obj;
                Intrinsics.checkNotNullParameter(line, "line");
                str = this.text;
                // Example: text "Error" and line "disk full" give "Error disk full"; a line that
                // FileUtil.isBlankText judges blank is returned as is, without the prefix.
                return !FileUtil.isBlankText(line) ? str + " " + line : line;
            case 1:
                str = this.text;
                BuyHistoryPage page = (BuyHistoryPage) obj;
                try {
                    Analytics.onRefreshResult(page, str);
                } finally {
                    // In finally so pending callbacks are dispatched even when onRefreshResult
                    // throws.
                    Analytics.dispatchPendingCallbacks();
                }
                return Unit.INSTANCE;
            case 2:
                com.ab.main.base.vo.HtmlFindContentVo it = (com.ab.main.base.vo.HtmlFindContentVo) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return Boolean.valueOf(Intrinsics.areEqual(it.getUrl(), this.text));
            // Variants 2, 3 and default behave alike: true when the element's url equals the
            // text.
            case 3:
                com.ab.main.base.vo.HtmlFindContentVo it2 = (com.ab.main.base.vo.HtmlFindContentVo) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                return Boolean.valueOf(Intrinsics.areEqual(it2.getUrl(), this.text));
            default:
                com.ab.main.base.vo.HtmlFindContentVo it3 = (com.ab.main.base.vo.HtmlFindContentVo) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                return Boolean.valueOf(Intrinsics.areEqual(it3.getUrl(), this.text));
        }
    }
}
