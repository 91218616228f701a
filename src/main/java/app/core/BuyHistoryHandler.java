/*
 * Acts as a callback bound to one BuyHistoryActivity, with a type code fixed at construction that
 * selects what invoke does. With type 0 it consumes a BuyHistoryPage result. On success it appends
 * the items to the activity's history, switches off load-more after a short page, shows or hides
 * the empty view, ends the load-more animation and refreshes the list adapter; on failure it logs
 * the message. Any other type treats the argument as a parent ViewGroup and builds a
 * BugHistoryViewHolder for one row. The type 0 path throws if the activity's binding has not been
 * set yet.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ab.main.base.view.MyTextView;
import com.ab.main.ui.module.account.activity.BuyHistoryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import kotlin.Unit;

public final class BuyHistoryHandler implements Action2, ProgressListener {

    /**
     * Selects the branch in invoke: 0 handles a page response, and any other value creates a row
     * view holder.
     */
    public final int type;

    public final BuyHistoryActivity activity;

    public BuyHistoryHandler(BuyHistoryActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        BuyHistoryActivity activity = this.activity;
        switch (type) {
            case 0:
                BuyHistoryPage responseInfo = (BuyHistoryPage) obj;
                int page = BuyHistoryActivity.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(responseInfo, "it");
                if (responseInfo.success) {
                    // A null item list counts as empty, so the short-page check below also fires
                    // for it whenever pageSize is positive.
                    List allOrders = responseInfo.items != null ? responseInfo.items : new java.util.ArrayList();
                    // A page shorter than pageSize is taken as the last one. For example, with
                    // pageSize 20, a page of 12 items turns load-more off, while a full page of 20
                    // leaves it on, so the next request may come back empty.
                    if (allOrders.size() < activity.pageSize) {
                        ToolbarBinding toolbarBinding = activity.binding;
                        if (toolbarBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) toolbarBinding.refreshLayout;
                        refreshLayout.setEnableLoadMore(false);
                    }
                    // Items are appended rather than replacing the list, so history accumulates
                    // across pages and the adapter sees all loaded pages.
                    activity.history.addAll(allOrders);
                    ToolbarBinding toolbarBinding2 = activity.binding;
                    if (toolbarBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RelativeLayout) toolbarBinding2.emptyView).setVisibility(activity.history.size() > 0 ? 8 : 0);
                    ToolbarBinding toolbarBinding3 = activity.binding;
                    if (toolbarBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SmartRefreshLayout) toolbarBinding3.refreshLayout).finishLoadMore(true);
                    ToolbarBinding toolbarBinding4 = activity.binding;
                    if (toolbarBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recyclerView = (RecyclerView) toolbarBinding4.recyclerView;
                    // If the RecyclerView or its adapter is null, the refresh is skipped, but
                    // history has already been updated.
                    if (recyclerView != null) {
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    PathUtils.log("------.>>", activity.history.size());
                } else {
                    String str = responseInfo.message;
                    // A null message makes this check throw, so the failure branch expects the
                    // response to carry text.
                    Intrinsics.checkNotNullExpressionValue(str, "message");
                    Logger3.logMessage(str);
                }
                // Both outcomes return Unit; the caller gets no signal of success or failure from
                // the return value.
                return Unit.INSTANCE;
            default:
                ViewGroup it = (ViewGroup) obj;
                int initialPage = BuyHistoryActivity.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(it, "it");
                // Inflates with the parent for layout parameters but attachToRoot false, because
                // RecyclerView attaches the row itself.
                View inflate = activity.getLayoutInflater().inflate(LayoutResIds.item_bug_history, it, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                BugHistoryViewHolder bugHistoryViewHolder = new BugHistoryViewHolder(inflate);
                // Looks up each child view once here, so binding code can use the holder's fields
                // without repeated findViewById calls.
                bugHistoryViewHolder.itemLL = bugHistoryViewHolder.findViewById(ViewIds.itemLL);
                bugHistoryViewHolder.titleTv = (MyTextView) bugHistoryViewHolder.findViewById(ViewIds.titleTv);
                bugHistoryViewHolder.changeContentMTv = (MyTextView) bugHistoryViewHolder.findViewById(ViewIds.changeContentMTv);
                bugHistoryViewHolder.buyTimeTv = (TextView) bugHistoryViewHolder.findViewById(ViewIds.buyTimeTv);
                bugHistoryViewHolder.finalResultTv = (TextView) bugHistoryViewHolder.findViewById(ViewIds.finalResultTv);
                bugHistoryViewHolder.sourceTv = (TextView) bugHistoryViewHolder.findViewById(ViewIds.sourceTv);
                bugHistoryViewHolder.orderTv = (TextView) bugHistoryViewHolder.findViewById(ViewIds.orderTv);
                bugHistoryViewHolder.orderLL = bugHistoryViewHolder.findViewById(ViewIds.orderLL);
                bugHistoryViewHolder.finalTimeLL = bugHistoryViewHolder.findViewById(ViewIds.finalTimeLL);
                return bugHistoryViewHolder;
        }
    }
}
