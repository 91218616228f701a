/*
 * Handles four kinds of asynchronous result, chosen by the kind fixed at construction. A cloud
 * export list response refills the activity's list and redraws it. A version check response may
 * store the new version code and show an update dialog. Two accept or decline answers from
 * permission tips start a notification or photo permission request. The showTip flag changes every
 * branch: it gates the empty-list toast, suppresses the up-to-date toast, enables the
 * skipped-version check, and picks PermissionRequest.requestDirectly over a new PermissionRequest.
 */
package app.core;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ab.main.app.CxwkApplication;
import com.ab.main.base.vo.CloudExportItemVo;
import com.ab.main.ui.module.export.wechat.activity.CloudExportWechatActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * {@code kind} 0: notification permission, 1: photo permission, 2: version check result,
 * any other value: cloud export list result.
 */
public final class CloudExportCallback implements ProgressListener {

    /**
     * The permission helpers pass their isDoNotAsk flag here. In the list branch it enables the
     * empty-result toast, and in the version branch it suppresses the up-to-date toast and enables
     * the skipped-version check.
     */
    public final boolean showTip;
    /**
     * Held as a plain Activity, but the list branch casts it to CloudExportWechatActivity. Any
     * instance whose kind reaches that branch needs that activity type, or the cast throws
     * ClassCastException.
     */
    public final Activity activity;

    /**
     * Kinds 0, 1 and 2 have their own branches; every other value reaches the list branch.
     */
    public final int kind;

    /**
     * Fixes kind to 3, which falls to the list branch, and the parameter type guarantees that the
     * cast made there succeeds.
     */
    public CloudExportCallback(CloudExportWechatActivity activity, boolean showTip) {
        this.kind = 3;
        this.activity = activity;
        this.showTip = showTip;
    }

    /**
     * General form used by the notification and photo helpers, which pass kind 0 or 1.
     */
    public CloudExportCallback(boolean showTip, Activity activity, int kind) {
        this.kind = kind;
        this.showTip = showTip;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object o) {
        // The default branch is listed first but matches only when no named case does, so it
        // handles kind 3 and any other unlisted value.
        switch (kind) {
            default: {
                DataResponse it = (DataResponse) o;
                int page = CloudExportWechatActivity.INITIAL_PAGE;
                // A null response is rejected by throwing before any view is touched.
                Intrinsics.checkNotNullParameter(it, "resultVo");

                CloudExportWechatActivity cloudExportActicity = (CloudExportWechatActivity) activity;
                ExchangeVipBinding binding = cloudExportActicity.binding;
                // throwUninitializedPropertyAccessException always throws, so the throw null after
                // it is never reached and only marks the branch as ending.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
                // By this point the refresh spinner has been stopped, whether or not the response
                // succeeded.
                if (it.success) {
                    ArrayList<CloudExportItemVo> exportItems = cloudExportActicity.exportItems;
                    // The list is rebuilt, not appended to. Index 0 always holds a blank
                    // CloudExportItemVo and the response items follow, so three returned items
                    // give a list of four.
                    exportItems.clear();
                    exportItems.add(new CloudExportItemVo());
                    Iterable<CloudExportItemVo> datas = it.datas;
                    Intrinsics.checkNotNullExpressionValue(datas, "datas");
                    for (CloudExportItemVo downLoadTask : datas) {
                        exportItems.add(downLoadTask);
                    }

                    // 刷新列表
                    ExchangeVipBinding cloudExportBinding = cloudExportActicity.binding;
                    if (cloudExportBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView.Adapter adapter = ((RecyclerView) cloudExportBinding.recyclerView).getAdapter();
                    // Without an adapter the rebuilt list is kept but nothing is redrawn.
                    if (adapter != null) adapter.notifyDataSetChanged();
                    // Tests it.datas rather than exportItems, which is never empty here because of
                    // the leading blank entry.
                    if (it.datas.isEmpty() && showTip) {
                        int strId = StringIds.str_no_cloud_export_tip;
                        CxwkApplication application = CxwkApplication.instance;
                        PathUtils.showToast(strId, "getString(...)");
                    }
                } else {
                    // areEqual compares the boxed code with 201, so a null code counts as unequal.
                    // A 201 flags the activity for a later refresh, and the generic error handling
                    // still runs afterwards.
                    if (Intrinsics.areEqual(it.code, 201)) {
                        cloudExportActicity.needsRefresh = true;
                    }
                    ErrorHandler.handleError(it);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                DataResponse<VersionInfo> result = (DataResponse<VersionInfo>) o;
                Intrinsics.checkNotNullParameter(result, "it");
                if (result.success) {
                    // A version name of LATEST means there is no update, and the confirmation
                    // toast then appears only when showTip is false. A failed response does
                    // nothing.
                    if (Intrinsics.areEqual(result.data.getVersionName(), "LATEST")) {
                        if (!showTip) {
                            Logger3.showToast(StringIds.str_version_tip, false);
                        }
                    } else {
                        // Every result other than LATEST stores its version code, whether or not a
                        // dialog follows.
                        MmkvStore.putInt2("NEW_VERSION_CODE", result.data.getVersionCode());
                        if (showTip) {
                            // With showTip set, a skipped version stays silent. If NO_TIP_VERSION
                            // is 12, a response code of 12 shows no dialog but 13 does. Without
                            // showTip the dialog always appears.
                            if (MmkvStore.getInt2("NO_TIP_VERSION") != result.data.getVersionCode()) {
                                Intrinsics.checkNotNullExpressionValue(result.data, "data");
                                UpdateHelper.showUpdateDialog(activity, result.data);
                            }
                        } else {
                            Intrinsics.checkNotNullExpressionValue(result.data, "data");
                            UpdateHelper.showUpdateDialog(activity, result.data);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Boolean granted = (Boolean) o;
                // false means the photo tip was declined, and nothing further happens.
                if (granted) {
                    ArrayList<String> photoPermissions = PhotoPermission.permissions;
                    if (showTip) {
                        PermissionRequest.requestDirectly(activity, photoPermissions);
                    } else {
                        PermissionRequest request = new PermissionRequest(activity);
                        request.setPermissions(photoPermissions);
                        request.setCallback(new MediaPcmDecoder(11));
                    }
                }
                return Unit.INSTANCE;
            }
            case 0: {
                Boolean granted = (Boolean) o;
                // Same flow as the photo branch, with the notification permission list and an
                // Event2 result handler.
                if (granted) {
                    ArrayList<String> permissions = NotificationPermission.permissions;
                    if (showTip) {
                        PermissionRequest.requestDirectly(activity, permissions);
                    } else {
                        PermissionRequest request = new PermissionRequest(activity);
                        request.setPermissions(permissions);
                        request.setCallback(new Event2());
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
