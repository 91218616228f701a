/*
 * Shows the purchase-history screen and requests its entries page by page. onCreate inflates the
 * layout, checks that each required child view exists, wraps the views in a binding, and then sets
 * the toolbar title and back navigation. loadHistory posts a paged request whose offset is the
 * number of entries already held, and it hands the response to BuyHistoryHandler together with
 * this activity.
 */
package com.ab.main.ui.module.account.activity;

import app.core.ActionTask;
import app.core.ApiClient;
import app.core.BaseActivity;
import app.core.BuyHistoryHandler;
import app.core.LayoutResIds;
import app.core.StringIds;
import app.core.ToastType;
import app.core.ToolbarBinding;
import app.core.ViewFinder;
import app.core.ViewIds;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ab.main.base.vo.ResultVipHistoryRecordVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

public final class BuyHistoryActivity extends BaseActivity {
    public static final int INITIAL_PAGE = 0;
    
    public ToolbarBinding binding;
    /**
     * The list's current size doubles as the offset of the next page request.
     */
    public final ArrayList history = new ArrayList<>();
    /**
     * Every request asks for this many entries.
     */
    public final int pageSize = 20;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated without a parent so that it can be checked before it becomes the
        // content view.
        View view = getLayoutInflater().inflate(LayoutResIds.activity_buy_history, null, false);
        // Each required child view is looked up in turn; the first missing one is reported
        int id = ViewIds.emptyIv;
        // The empty image is only checked for presence; it is not passed into the binding.
        if ((ImageView) ViewFinder.findChildViewById(view, id) != null) {
            id = ViewIds.emptyRL;
            RelativeLayout emptyLayout = (RelativeLayout) ViewFinder.findChildViewById(view, id);
            if (emptyLayout != null) {
                id = ViewIds.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = ViewIds.smartRefresh;
                    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewFinder.findChildViewById(view, id);
                    if (refreshLayout != null) {
                        id = ViewIds.toolbarLayout;
                        View toolbarView = ViewFinder.findChildViewById(view, id);
                        if (toolbarView != null) {
                            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                            // The cast assumes the layout's root is a LinearLayout.
                            LinearLayout root = (LinearLayout) view;
                            binding = new ToolbarBinding(root, emptyLayout, recyclerView, refreshLayout, toolbar, 4);
                            setContentView(root);

                            String title = getString(StringIds.str_pay_history);
                            ToolbarBinding toolbarBinding = (ToolbarBinding) binding.toolbarLayout;
                            BaseActivity.setupToolbar(this, title, toolbarBinding, false, 12);

                            setupNavigation(true, new ActionTask(11, this));
                            return;
                        }
                    }
                }
            }
        }
        // id still holds the first lookup that returned null, so the message names that view, and
        // setContentView has not run yet.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public final void loadHistory(){

        HashMap<String, Object> params = new HashMap<>();
        // Trace: with 40 entries held, the request sends index 40 and pageSize 20; with an empty
        // list it sends index 0.
        params.put("index",history.size());
        params.put("pageSize",pageSize);

        // The response is parsed as ResultVipHistoryRecordVo and delivered to a BuyHistoryHandler
        // that holds this activity.
        ApiClient.postRequest("WS_SUPPER_VIP_HISTORY", params, ResultVipHistoryRecordVo.class, ToastType.TOAST, new BuyHistoryHandler(this, 0));

    }
}
