package app.core;

import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ab.main.ui.module.account.activity.BuyHistoryActivity;
import com.ab.main.ui.module.account.activity.InviteHistoryActivity;
import com.ab.main.ui.module.export.wechat.activity.CloudExportWechatActivity;
import com.google.common.collect.ImmutableList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Small callback whose kind picks the role: 19 collects decoded values into an ImmutableList.Builder,
 * 9 refreshes a MineFragment on pull-to-refresh, 16 ignores an activity result, 20 loads the next purchase
 * history page, 21 reloads the cloud export list, 22 reloads (refresh) or extends (load more) the invite
 * history; other kinds (13: the track provider of a stream source, scheduler callbacks) only carry their target.
 */
public final class CallbackDispatcher2 implements ValueConsumer, SwipeRefreshLayout.OnRefreshListener,
        ActivityResultCallback<Object>, OnLoadMoreListener {
    public final int kind;
    public final Object target;

    public CallbackDispatcher2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        if (kind == 19) {
            ((ImmutableList.Builder<Object>) target).add(value);
        }
    }

    @Override
    public void onRefresh() {
        if (kind == 9) {
            MineFragment fragment = (MineFragment) target;
            fragment.refreshUserInfo();
            if (fragment.binding != null) {
                fragment.binding.refreshLayout.setRefreshing(false);
            }
        } else if (kind == 21) {
            ((CloudExportWechatActivity) target).loadExportList(true);
        } else if (kind == 22) {
            InviteHistoryActivity activity = (InviteHistoryActivity) target;
            activity.invitedList.clear();
            activity.loadInvitedList();
        }
    }

    @Override
    public void onLoadMore(SmartRefreshLayout refreshLayout) {
        if (kind == 20) {
            ((BuyHistoryActivity) target).loadHistory();
        } else if (kind == 22) {
            ((InviteHistoryActivity) target).loadInvitedList();
        }
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
