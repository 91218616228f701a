/*
 * Maps protocol identifier strings to Protocol values, and sets up a bottom button bar that reacts
 * to scrolling views. attachBottomBarLayout pads the content view from dimension resources and
 * installs an insets listener. It then wires every scroll view's layout changes, plus RecyclerView
 * scrolls, into one ViewModelDelegate, which it returns.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public abstract class ProtocolBottomBarUtils {
    /**
     * The match is exact and case-sensitive. Any other string, such as "HTTP/1.1", throws
     * IOException.
     */
    public static Protocol parseProtocol(String str) throws IOException {
        if (str.equals("http/1.0")) {
            return Protocol.HTTP_1_0;
        }
        if (str.equals("http/1.1")) {
            return Protocol.HTTP_1_1;
        }
        if (str.equals("h2_prior_knowledge")) {
            return Protocol.H2_PRIOR_KNOWLEDGE;
        }
        if (str.equals("h2")) {
            return Protocol.HTTP_2;
        }
        if (str.equals("spdy/3.1")) {
            return Protocol.SPDY_3;
        }
        if (str.equals("quic")) {
            return Protocol.QUIC;
        }
        throw new IOException("Unexpected protocol: " + str);
    }

    public static final ViewModelDelegate attachBottomBarLayout(View bottomBar, View contentView, View... scrollViews) {
        int hPadding = contentView.getResources().getDimensionPixelSize(DimenIds.btn_primary_margin_horizontal);
        int topPadding = contentView.getResources().getDimensionPixelSize(DimenIds.btn_bottom_bar_padding_top);
        int basePadding = contentView.getResources().getDimensionPixelSize(DimenIds.btn_bottom_padding_base);
        contentView.setPadding(hPadding, topPadding, hPadding, basePadding);
        // The insets listener is given the base bottom padding, and insets are requested at once
        // so it runs without waiting for the next dispatch.
        ViewListeners.setInsetsListener(contentView, new InsetsListener2(basePadding, 0));
        ViewUtils.requestApplyInsets(contentView);
        // The delegate gets its own copy of the array, so later changes to the caller's array do
        // not reach it.
        ViewModelDelegate delegate = new ViewModelDelegate(bottomBar, Arrays.copyOf(scrollViews, scrollViews.length));
        for (View scrollView : scrollViews) {
            scrollView.addOnLayoutChangeListener((LayoutChangeListener) delegate.layoutChangeListener);
            // Only RecyclerViews get the scroll listener and go into the delegate's recyclerViews
            // list. Other views react only to layout changes.
            if (scrollView instanceof RecyclerView) {
                ((RecyclerView) scrollView).addOnScrollListener((FastScrollListener) delegate.scrollListener);
                ((ArrayList) delegate.recyclerViews).add(scrollView);
            }
        }
        // The first scroll view posts a task with the delegate to its message queue, which runs it
        // on the UI thread later. When no scroll views are given, nothing is posted.
        View first = scrollViews.length == 0 ? null : scrollViews[0];
        if (first != null) {
            first.post(new IndexedRunnable(14, delegate));
        }
        return delegate;
    }
}
