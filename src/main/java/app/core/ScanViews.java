/*
 * Immutable bundle of one activity and four state views, set once in the constructor. It only
 * holds references and switches nothing itself, so its owner decides which view is shown.
 */
package app.core;

import android.app.Activity;
import android.view.View;

/** The views of a page that downloads the scanned file: progress, content, empty and error states. */
public final class ScanViews {
    public final Activity activity;
    public final View progressView;
    public final View contentView;
    public final View emptyView;
    public final View errorView;

    public ScanViews(Activity activity, View progressView, View contentView, View emptyView, View errorView) {
        this.activity = activity;
        this.progressView = progressView;
        this.contentView = contentView;
        this.emptyView = emptyView;
        this.errorView = errorView;
    }
}
