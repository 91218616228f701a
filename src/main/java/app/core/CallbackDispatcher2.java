package app.core;

import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.common.collect.ImmutableList;

/**
 * Small callback whose kind picks the role: 19 collects decoded values into an ImmutableList.Builder,
 * 9 refreshes a MineFragment on pull-to-refresh, 16 ignores an activity result; other kinds (13: the
 * track provider of a stream source, scheduler callbacks) only carry their target.
 */
public final class CallbackDispatcher2 implements ValueConsumer, SwipeRefreshLayout.OnRefreshListener,
        ActivityResultCallback<Object> {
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
        }
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
