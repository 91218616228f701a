/*
 * Produces one of two objects for the cloud export history screen, chosen by kind. Kind 0 inflates
 * the screen layout and looks up its four required views. It then stores the resulting binding in
 * the activity's titleBar field and sets it as the content view. Next it configures the toolbar, a
 * vertical list with the adapter, and a load-more-only refresh layout, then launches a refresher
 * and a loader in the activity's lifecycle scope. Any other kind builds the list adapter, whose
 * click callbacks call back into the activity's secondary view model and adapter initializer.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ab.main.base.vo.CloudExportItemVo;
import com.ab.main.ui.module.export.wechat.activity.CloudExportHistoryActivity;
import com.ab.main.ui.module.export.wechat.activity.CloudExportHistoryAdapter;
import com.ab.main.ui.module.export.wechat.activity.CloudExportItemViewModel;
import com.ab.main.ui.module.web.WebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * kind is fixed at construction and picks the branch in create(); the activity is read and written
 * by both branches.
 */
public final class CloudExportHistoryBinder implements CancelSignal {
    public final int kind;
    public final CloudExportHistoryActivity activity;

    public CloudExportHistoryBinder(CloudExportHistoryActivity cloudExportHistoryActivity, int kind) {
        this.kind = kind;
        this.activity = cloudExportHistoryActivity;
    }

    @Override // app.core.CancelSignal
    public final Object create() {
        // Only 0 has its own branch; every other value falls to default and returns a new adapter,
        // while kind 0 returns Unit after wiring the screen.
        switch (this.kind) {
            case 0:
                CloudExportHistoryActivity cloudExportHistoryActivity = this.activity;
                View root = cloudExportHistoryActivity.getLayoutInflater().inflate(LayoutResIds.activity_cloud_export_history, null, false);
                // id is reassigned before each lookup so that, if a lookup returns null, the code
                // after the nested ifs can report the resource name of that view.
                int id = ViewIds.emptyLL;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.find(root, id);
                if (linearLayout != null) {
                    id = ViewIds.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.find(root, id);
                    if (recyclerView != null) {
                        id = ViewIds.smartRefresh;
                        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewFinder.find(root, id);
                        if (smartRefreshLayout != null) {
                            id = ViewIds.toolbarLayout;
                            View toolbarView = ViewFinder.find(root, id);
                            if (toolbarView != null) {
                                ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                                LinearLayout rootLayout = (LinearLayout) root;
                                // The binding is stored on the activity before setContentView and
                                // before the later reads, each of which rechecks it and throws an
                                // uninitialized-property error if it is null.
                                cloudExportHistoryActivity.titleBar = new ToolbarBinding(rootLayout, linearLayout, recyclerView, smartRefreshLayout, toolbar, 5);
                                cloudExportHistoryActivity.setContentView(rootLayout);
                                String string = cloudExportHistoryActivity.getString(StringIds.str_cloud_export_record);
                                ToolbarBinding toolbarBinding = cloudExportHistoryActivity.titleBar;
                                if (toolbarBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ToolbarBinding toolbarBinding2 = (ToolbarBinding) toolbarBinding.toolbarLayout;
                                Intrinsics.checkNotNullExpressionValue(toolbarBinding2, "toolbarLayout");
                                BaseActivity.setupToolbar$default(cloudExportHistoryActivity, string, toolbarBinding2, false, 12);
                                ToolbarBinding toolbarBinding3 = cloudExportHistoryActivity.titleBar;
                                if (toolbarBinding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(cloudExportHistoryActivity);
                                // Orientation 1 is the vertical constant of LinearLayoutManager,
                                // so rows stack top to bottom.
                                linearLayoutManager.setOrientation(1);
                                RecyclerView recyclerView2 = (RecyclerView) toolbarBinding3.recyclerView;
                                recyclerView2.setLayoutManager(linearLayoutManager);
                                // The adapter is taken from the activity's initializer, and the
                                // download callback in the other branch fetches it the same way to
                                // notify a changed row.
                                recyclerView2.setAdapter((CloudExportHistoryAdapter) cloudExportHistoryActivity.initializer.getValue());
                                ToolbarBinding toolbarBinding4 = cloudExportHistoryActivity.titleBar;
                                if (toolbarBinding4 != null) {
                                    SmartRefreshLayout smartRefreshLayout2 = (SmartRefreshLayout) toolbarBinding4.smartRefresh;
                                    // Pull-to-refresh is turned off and only load-more is on, so
                                    // further pages are requested only by scrolling to the bottom.
                                    smartRefreshLayout2.setEnableRefresh(false);
                                    smartRefreshLayout2.setEnableLoadMore(true);
                                    smartRefreshLayout2.setOnLoadMoreListener(refreshLayout -> {
                                        // The next page starts at the number of items already
                                        // loaded (index is an item offset).
                                        ExportListViewModel historyViewModel = cloudExportHistoryActivity.getHistoryViewModel();
                                        // For example, with 20 items already in the list, this
                                        // calls loadPage(20).
                                        historyViewModel.loadPage(((java.util.List) historyViewModel.items.getValue()).size());
                                    });
                                    // Both coroutines run in the activity's lifecycle scope; each
                                    // lambda builds a new refresher or loader around the activity,
                                    // and 0 and 3 are passed to the launch helper unchanged.
                                    CoroutineLauncher.launch(LifecycleScopes.getLifecycleScope(cloudExportHistoryActivity), null, 0, (Function2<Object, Object, Object>) (scope, continuation) -> new CloudExportHistoryRefresher(cloudExportHistoryActivity).refresh((Continuation) continuation), 3);
                                    CoroutineLauncher.launch(LifecycleScopes.getLifecycleScope(cloudExportHistoryActivity), null, 0, (Function2<Object, Object, Object>) (scope, continuation) -> new CloudExportHistoryLoader(cloudExportHistoryActivity).load((Continuation) continuation), 3);
                                    return Unit.INSTANCE;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    }
                }
                // Reached only when one of the four lookups returned null; id then still holds the
                // ID used in that failed lookup.
                String resourceName = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                CloudExportHistoryActivity cloudExportHistoryActivity2 = this.activity;
                // The download click saves the item's audio (CloudExportItemViewModel asks for the
                // file name), then marks the row complete so its download button hides; the error-tip
                // click opens the item's error help page.
                return new CloudExportHistoryAdapter((Function2<Integer, CloudExportItemVo, Unit>) (position, itemVo) -> {
                    ((CloudExportItemViewModel) cloudExportHistoryActivity2.secondaryViewModel.getValue()).downloadFile(cloudExportHistoryActivity2, itemVo, () -> {
                        // The task type is changed before notifyItemChanged so the rebind of the
                        // row at the clicked position sees the new state.
                        itemVo.setTaskType("COMPLETE");
                        ((CloudExportHistoryAdapter) cloudExportHistoryActivity2.initializer.getValue()).notifyItemChanged(position);
                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                }, (Function1<CloudExportItemVo, Unit>) itemVo -> {
                    // The help page is titled with the str_tip string and loads the item's error
                    // URL.
                    WebViewActivity.intentThis(cloudExportHistoryActivity2, cloudExportHistoryActivity2.getString(StringIds.str_tip), itemVo.getErrorUrl());
                    return Unit.INSTANCE;
                });
        }
    }
}
