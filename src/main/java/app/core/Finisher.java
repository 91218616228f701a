/*
 * A single-method callback. Implementations receive the layout itself so they can act on it
 * directly.
 */
package app.core;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Called when a pull-to-refresh layout starts refreshing. */
public interface Finisher {
    void onRefresh(SmartRefreshLayout layout);
}
