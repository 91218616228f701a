/*
 * Handles callbacks for the settings fragment, and kind picks the handler. Kind 0 ends a refresh
 * and acts on a request result. Kind 1 shows or hides the action icon by user id. Kind 2 opens a
 * confirm dialog for choice 0 or 1, with kinds 3 and 4 as the dialog callbacks. Kind 3 logs out on
 * confirm. Every other kind closes the activity task on confirm. Every kind returns Unit.
 */
package app.core;

import androidx.fragment.app.FragmentActivity;

import com.ab.main.app.CxwkApplication;
import kotlin.Unit;

public final class SettingsFragmentHandler implements Action2 {
    public final int kind;
    public final MineFragment fragment;

    /**
     * The type of the invoke argument depends on kind: BuyHistoryPage for 0, String for 1, Integer
     * for 2, and Boolean for 3 and above.
     */
    public SettingsFragmentHandler(int i, MineFragment mineFragment) {
        this.kind = i;
        this.fragment = mineFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i;
        Unit unit = Unit.INSTANCE;
        MineFragment mineFragment = this.fragment;
        switch (this.kind) {
            case 0:
                BuyHistoryPage request = (BuyHistoryPage) obj;
                LayoutHolder layoutHolder = mineFragment.binding;
                // binding is null before the view exists or after it is destroyed; reaching here
                // then throws instead of touching the layout.
                if (layoutHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The refresh spinner stops whatever the result, before success is checked.
                layoutHolder.refreshLayout.setRefreshing(false);
                if (request.success) {
                    mineFragment.refreshUserInfo();
                } else if (UserSession.loggedIn) {
                    FragmentActivity fragmentActivity2 = mineFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(fragmentActivity2, "requireActivity(...)");
                    LoginResultHelper.showLoginError(fragmentActivity2, request, ToastType.TOAST);
                }
                return unit;
            case 1:
                String str = (String) obj;
                LayoutHolder layoutHolder2 = mineFragment.binding;
                if (layoutHolder2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so the icon is hidden only when str equals
                // the current user's id.
                if (Intrinsics.areEqual(UserSession.current().getUserId(), str)) {
                    i = 8;
                } else {
                    i = 0;
                }
                layoutHolder2.actionIcon.setVisibility(i);
                return unit;
            case 2:
                int intValue = ((Integer) obj).intValue();
                // Choice 0 opens a tip dialog whose result goes to kind 3; choice 1 opens a dialog
                // with a cancel button whose result goes to kind 4; other values do nothing.
                if (intValue == 0) {
                    FragmentActivity fragmentActivity3 = mineFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(fragmentActivity3, "requireActivity(...)");
                    CxwkApplication application = CxwkApplication.instance;
                    AudioClipper.showCommonDialog(fragmentActivity3, PathUtils.getString(StringIds.str_tip9, "getString(...)"), new AlertDialogBuilder(), new SettingsFragmentHandler(3, mineFragment));
                }
                if (intValue == 1) {
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder();
                    alertDialogBuilder.setShowCancel(true);
                    FragmentActivity fragmentActivity4 = mineFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(fragmentActivity4, "requireActivity(...)");
                    CxwkApplication application2 = CxwkApplication.instance;
                    AudioClipper.showCommonDialog(fragmentActivity4, PathUtils.getString(StringIds.str_tip2, "getString(...)"), alertDialogBuilder, new SettingsFragmentHandler(4, mineFragment));
                }
                return unit;
            case 3:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // Only a true confirmation logs out, shows the toast and refreshes the user info,
                // in that order.
                if (booleanValue) {
                    UserSession.logout();
                    Logger3.toast(StringIds.str_logout_success, false);
                    mineFragment.refreshUserInfo();
                }
                return unit;
            default:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                if (booleanValue2) {
                    FragmentActivity activity = mineFragment.getActivity();
                    if (activity != null) {
                        FragmentActivity fragmentActivity = null;
                        // A finishing or destroyed activity is skipped, so finishAndRemoveTask
                        // runs only on a live one.
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            fragmentActivity = activity;
                        }
                        if (fragmentActivity != null) {
                            fragmentActivity.finishAndRemoveTask();
                        }
                    }
                }
                return unit;
        }
    }
}
