/*
 * Loads cloud export records into a pull-to-refresh screen. onCreate sets up navigation with an
 * ActionTask callback; loadExportList shows the refresh spinner and posts
 * WS_CLOUD_QUERY_EXPORT_LIST with type NEW and first-page paging, handing the reply to
 * CloudExportCallback; onResume reruns the load only when a refresh is pending.
 */
package com.ab.main.ui.module.export.wechat.activity;

import app.core.ActionTask;
import app.core.ApiClient;
import app.core.BaseActivity;
import app.core.CloudExportCallback;
import app.core.ExchangeVipBinding;
import app.core.Intrinsics;
import app.core.PathUtils;
import app.core.ToastType;
import app.core.UserSession;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.ab.main.base.vo.CloudExportItemVo;

import java.util.ArrayList;
import java.util.HashMap;

public final class CloudExportWechatActivity extends BaseActivity {
    public static final int INITIAL_PAGE = 0;
    public ExchangeVipBinding binding;
    public final ArrayList exportItems = new ArrayList();

    /**
     * When true, the next resume with a logged-in user and a bound view reloads the list once.
     */
    public boolean needsRefresh;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupNavigation(true, new ActionTask(13, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // All three must hold: a pending refresh flag, a logged-in user and an assigned binding;
        // otherwise the resume does nothing.
        if (!needsRefresh || !UserSession.isLoggedIn) return;
        if (binding == null) return;
        // The flag is cleared before loading, so one pending refresh triggers exactly one reload.
        needsRefresh = false;
        loadExportList(false);
    }

    public final void loadExportList(boolean userTriggered) {
        ExchangeVipBinding currentBinding = binding;
        // Throws through Intrinsics when binding is unassigned; the throw null after it is never
        // reached.
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((SwipeRefreshLayout) currentBinding.swipeRefresh).setRefreshing(true);
        HashMap params = new HashMap();
        params.put("type", "NEW");
        // Asks for the first page: 0 and 20 go to addPagingParams together with the keys index and
        // pageSize.
        PathUtils.addPagingParams(0, params, "index", 20, "pageSize");
        ApiClient apiType = ApiClient.INSTANCE;
        Class<CloudExportItemVo> result = CloudExportItemVo.class;
        // The callback gets this activity and userTriggered, so the reply handling can tell a user
        // pull from an automatic reload.
        CloudExportCallback cb = new CloudExportCallback(this, userTriggered);
        ApiClient.postRequest("WS_CLOUD_QUERY_EXPORT_LIST", params, result, ToastType.TOAST, cb);
    }
}
