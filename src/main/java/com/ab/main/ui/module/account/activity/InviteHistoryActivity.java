/*
 * Shows invite income and the list of invited users. onCreate requires each listed view, wraps
 * them in a FloatRecordSession, and sets the title bar and navigation. Every onResume empties
 * invitedList, calls PayHelper.request, then posts two requests: WS_QUERY_INVITED_INCOME with an
 * empty body, and, through loadInvitedList, WS_QUERY_INVITED_LIST with an offset equal to the
 * number of entries already held. Both responses go to ResultCallback instances on this activity,
 * tagged 0 and 1.
 */
package com.ab.main.ui.module.account.activity;

import app.core.ActionTask;
import app.core.ApiClient;
import app.core.BaseActivity;
import app.core.FloatRecordSession;
import app.core.LayoutResIds;
import app.core.PayHelper;
import app.core.ResultCallback;
import app.core.StringIds;
import app.core.ToastType;
import app.core.ToolbarBinding;
import app.core.ViewFinder;
import app.core.ViewIds;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ab.main.base.vo.WSResultIncomeInfoVo;
import com.ab.main.base.vo.WSResultIncomeVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

public final class InviteHistoryActivity extends BaseActivity {

    /**
     * Holds the bound views; its executor field holds the toolbar binding.
     */
    public FloatRecordSession binding;

    /**
     * Static, so one value is shared by every instance of this activity; it starts at zero.
     */
    public static BigDecimal totalIncome = new BigDecimal("0");

    public WSResultIncomeInfoVo incomeInfo;
    /**
     * Its size is the offset that loadInvitedList sends, so entries added here move the next
     * request further down the list.
     */
    public final ArrayList invitedList = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root is cast to LinearLayout below, so the layout's root element must be one.
        View root = getLayoutInflater().inflate(LayoutResIds.activity_invite_history, null, false);
        // id tracks the current lookup, so the exception can name whichever view is missing.
        int id = ViewIds.allIncomeTv;
        TextView allIncomeTv = (TextView) ViewFinder.findView(root, id);
        if (allIncomeTv != null) {
            id = ViewIds.emptyTipTv;
            LinearLayout emptyTipTv = (LinearLayout) ViewFinder.findView(root, id);
            if (emptyTipTv != null) {
                id = ViewIds.incomeTv;
                TextView incomeTv = (TextView) ViewFinder.findView(root, id);
                if (incomeTv != null) {
                    id = ViewIds.nextLL;
                    LinearLayout nextLL = (LinearLayout) ViewFinder.findView(root, id);
                    if (nextLL != null) {
                        id = ViewIds.rateTv;
                        TextView rateTv = (TextView) ViewFinder.findView(root, id);
                        if (rateTv != null) {
                            id = ViewIds.recyclerView;
                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(root, id);
                            if (recyclerView != null) {
                                id = ViewIds.refreshLayout;
                                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findView(root, id);
                                if (refreshLayout != null) {
                                    id = ViewIds.smartRefresh;
                                    SmartRefreshLayout smartRefresh = (SmartRefreshLayout) ViewFinder.findView(root, id);
                                    if (smartRefresh != null) {
                                        id = ViewIds.toolbarLayout;
                                        View toolbarView = ViewFinder.findView(root, id);
                                        if (toolbarView != null) {
                                            ToolbarBinding toolbarLayout = ToolbarBinding.bind(toolbarView);
                                            LinearLayout mainLinearLayout = (LinearLayout) root;
                                            // Arguments are positional: root, the eight looked-up
                                            // views in this order, then the toolbar binding, which
                                            // becomes executor.
                                            this.binding = new FloatRecordSession(mainLinearLayout, allIncomeTv, emptyTipTv, incomeTv, nextLL, rateTv, recyclerView, refreshLayout, smartRefresh, toolbarLayout);
                                            setContentView(mainLinearLayout);
                                            ToolbarBinding titleBar = (ToolbarBinding) this.binding.executor;
                                            BaseActivity.setupTitleBar(this, StringIds.str_income, titleBar, false, 12);
                                            setupNavigation(true, new ActionTask(28, this));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, naming that view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The list is emptied first, so the list request below is sent with offset 0 and starts
        // from the first entry.
        invitedList.clear();

        PayHelper.request(this, null);
        // Income totals and the invited list are requested separately, one tagged 0 and one tagged
        // 1, with user-facing toasts on both.
        ApiClient.postRequest("WS_QUERY_INVITED_INCOME", new HashMap<>(), WSResultIncomeInfoVo.class, ToastType.TOAST,
                new ResultCallback(this, 0));
        this.loadInvitedList();
    }

    public final void loadInvitedList() {
        HashMap<String, Object> body = new HashMap<>();
        // Offset is the number of entries already held: 0 right after onResume clears the list, 20
        // once 20 entries have been added.
        body.put("offset", invitedList.size());

        ApiClient.postRequest("WS_QUERY_INVITED_LIST", body, WSResultIncomeVo.class, ToastType.TOAST,
                new ResultCallback(this, 1));
    }
}
