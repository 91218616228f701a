/*
 * Serves four listener roles in one class. Every method tests kind first and then casts target to
 * the type that kind stands for, so a kind must be paired with the matching target or the cast
 * throws ClassCastException. A call for a role the kind does not serve does nothing.
 */
package app.core;

import android.content.Intent;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ab.main.ui.module.account.activity.BuyHistoryActivity;
import com.ab.main.ui.module.account.activity.InviteHistoryActivity;
import com.ab.main.ui.module.export.wechat.activity.CloudExportWechatActivity;
import com.ab.main.ui.module.set.activity.SetActivity;
import com.ab.main.ui.module.set.activity.SetLoginPasswordActivity;
import com.google.common.collect.ImmutableList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Small callback whose kind picks the role: 19 collects decoded values into an ImmutableList.Builder,
 * 9 signs in again on a MineFragment's pull-to-refresh and shows the answer, 16 opens the login-password screen once
 * the sign-in SetActivity asked for answers RESULT_OK, 20 loads the next purchase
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
        // Only kind 19 collects, and values keep their arrival order. ImmutableList.Builder
        // rejects null, so a null value throws here.
        if (kind == 19) {
            ((ImmutableList.Builder<Object>) target).add(value);
        }
    }

    @Override
    public void onRefresh() {
        if (kind == 9) {
            MineFragment fragment = (MineFragment) target;
            // The re-login with the stored id and token (interval 0: always); its answer is shown on the main thread
            Analytics.logEvent(0L, "mine_refresh", new CancelSignal() {
                @Override
                public Object run() {
                    BackgroundExecutor.post(() -> {
                        // The spinner is cleared only after refreshUserInfo returns, and it is
                        // skipped when the binding is already null.
                        fragment.refreshUserInfo();
                        if (fragment.binding != null) {
                            fragment.binding.refreshLayout.setRefreshing(false);
                        }
                    });
                    return null;
                }
            });
        } else if (kind == 21) {
            ((CloudExportWechatActivity) target).loadExportList(true);
        } else if (kind == 22) {
            // Refresh empties the list first, so the reload replaces the rows. Load more below
            // calls the same loader without clearing, so it appends.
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
        // -1 is Activity.RESULT_OK; a cancelled or other result opens nothing.
        if (kind == 16 && ((ActivityResult) result).getResultCode() == -1) {
            SetActivity activity = (SetActivity) target;
            activity.startActivity(new Intent(activity, SetLoginPasswordActivity.class));
        }
    }
}
