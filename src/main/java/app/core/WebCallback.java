/*
 * Web view event callback that toggles the activity's progress indicator: kind 0 shows it and
 * every other kind hides it. Both paths reject a null view through checkNotNullParameter, ignore
 * url and return Unit.
 */
package app.core;

import com.ab.main.ui.module.web.WebViewActivity;
import kotlin.Unit;

public final class WebCallback implements SuspendFunction2 {

  public final int kind;
  public final WebViewActivity activity;

  public WebCallback(WebViewActivity webViewActivity, int kind) {
    this.kind = kind;
    this.activity = webViewActivity;
  }

  @Override    public final Object onWebViewEvent(Object view, Object url) {
    Unit unit = Unit.INSTANCE;
    WebViewActivity webViewActivity = this.activity;
    // kind is fixed at construction, so each instance always makes the same visibility change.
    switch (this.kind) {
      case 0:
        int i = WebViewActivity.DEFAULT_OPER_TYPE;
        NullChecks.checkNotNullParameter(view, "<unused var>");
        webViewActivity.setProgressVisible(true);
        return unit;
      default:
        int i2 = WebViewActivity.DEFAULT_OPER_TYPE;
        NullChecks.checkNotNullParameter(view, "<unused var>");
        webViewActivity.setProgressVisible(false);
        return unit;
    }
  }
}
