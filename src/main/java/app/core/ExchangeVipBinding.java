/*
 * One ViewBinding class covers two layouts, one constructor each, and getRoot returns the root for
 * both. The list constructor fills recyclerView and both refresh fields and leaves btnNew and
 * btnOld null. The phone constructor fills only the two buttons and leaves the list fields null.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * PlayerListener of the screens made of a root, two views and the toolbar: the cloud export list
 * (recycler view and refresh layout) and device migration (new-phone and old-phone buttons).
 */
public final class ExchangeVipBinding implements ViewBinding {
    public final LinearLayout root;
    public final ToolbarBinding toolbar;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public SwipeRefreshLayout swipeRefresh;
    public View btnNew;
    public View btnOld;

    public ExchangeVipBinding(LinearLayout root, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, ToolbarBinding toolbar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        // swipeRefresh and refreshLayout point to one SwipeRefreshLayout, so code using either
        // name sees the same view.
        this.swipeRefresh = refreshLayout;
        this.toolbar = toolbar;
    }

    public ExchangeVipBinding(LinearLayout root, LinearLayout newPhoneLayout, LinearLayout oldPhoneLayout, ToolbarBinding toolbar) {
        this.root = root;
        this.btnNew = newPhoneLayout;
        this.btnOld = oldPhoneLayout;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
