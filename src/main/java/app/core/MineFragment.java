/*
 * Builds the "mine" profile screen from the current login session. The constructor sets up a
 * lazily created Dispatcher4 view model. onCreateView inflates the layout and collects its views
 * into a LayoutHolder, and onViewCreated then attaches observers, a refresh listener and click
 * listeners. Each onResume calls refreshUserInfo, which fills in the name, ID, avatar and VIP
 * styling and then loadExportQuota. The vipState and avatarUrl fields remember what was last
 * applied, so repeated refreshes skip redundant restyling and image loads.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ab.main.app.CxwkApplication;
import com.ab.main.base.view.MyTextView;
import com.ab.main.ui.utils.GoToMiniProgram;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.Arrays;
import java.util.HashMap;

public final class MineFragment extends BaseLoginFragment {

    /** 导出额度请求序号 */
    public int requestSeq;
    /**
     * Resolved through getViewModel; the Dispatcher4 instance is only created the first time
     * getValue is called.
     */
    public final ViewModelDelegate viewModel;

    /**
     * Last state passed to applyVipState. It starts as null, so the first call always restyles the
     * header.
     */
    public String vipState;
    /**
     * URL of the avatar currently shown. It is null when the default head image is shown after
     * logout, and empty when a logged-in user has no avatar.
     */
    public String avatarUrl;
    /**
     * Assigned only in onCreateView, so it is null until then; refreshUserInfo checks for that,
     * but onResume and onViewCreated use it directly.
     */
    public LayoutHolder binding;

    public MineFragment() {
        Bundler ownerFactory = new Bundler(this, 3);
        // The store owner is computed once and shared by both ViewModelStoreLambda instances and
        // the factory provider, so store and factory come from the same owner.
        LazyValue storeOwner = LazyKt.lazy(new CancelSignal() { public Object invoke() { return ownerFactory.invoke(); } });
        viewModel = FragmentViewModelLazy.viewModels(this, ReflectionUtil.createKotlinClass(Dispatcher4.class),
            new ViewModelStoreLambda(storeOwner, 0), new ViewModelStoreLambda(storeOwner, 1),
            new DefaultViewModelFactoryProvider(this, storeOwner, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(LayoutResIds.fragment_mine, container, false);
        // Holds the ID of the view being looked up, so that if the lookup fails the exception
        // below names exactly the view that was missing.
        int id = ViewIds.exchangeLL;
        // 任一必需子视图缺失时跳出，抛出带资源名的异常
        missingView:
        {
            LinearLayout exchangeLayout = (LinearLayout) ViewLookup.findChildViewById(view, id);
            if (exchangeLayout == null) {
                break missingView;
            }
            id = ViewIds.exportQuotaCardRl;
            RelativeLayout exportQuotaCard = (RelativeLayout) ViewLookup.findChildViewById(view, id);
            if (exportQuotaCard == null) {
                break missingView;
            }
            id = ViewIds.exportQuotaMainTv;
            TextView exportQuotaMainText = (TextView) ViewLookup.findChildViewById(view, id);
            if (exportQuotaMainText == null) {
                break missingView;
            }
            id = ViewIds.exportQuotaSubTv;
            TextView exportQuotaSubText = (TextView) ViewLookup.findChildViewById(view, id);
            if (exportQuotaSubText == null) {
                break missingView;
            }
            id = ViewIds.headCV;
            // The card is only checked for presence; it is not passed to LayoutHolder.
            if ((CardView) ViewLookup.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = ViewIds.headIv;
            ImageView headImage = (ImageView) ViewLookup.findChildViewById(view, id);
            if (headImage == null) {
                break missingView;
            }
            id = ViewIds.idTv;
            TextView idText = (TextView) ViewLookup.findChildViewById(view, id);
            if (idText == null) {
                break missingView;
            }
            id = ViewIds.incomeMenuLL;
            LinearLayout incomeMenu = (LinearLayout) ViewLookup.findChildViewById(view, id);
            if (incomeMenu == null) {
                break missingView;
            }
            id = ViewIds.logoutLL;
            LinearLayout logoutLayout = (LinearLayout) ViewLookup.findChildViewById(view, id);
            if (logoutLayout == null) {
                break missingView;
            }
            id = ViewIds.menuCacheSizeTv;
            TextView cacheSizeText = (TextView) ViewLookup.findChildViewById(view, id);
            if (cacheSizeText == null) {
                break missingView;
            }
            id = ViewIds.menuClearLL;
            LinearLayout clearMenu = (LinearLayout) ViewLookup.findChildViewById(view, id);
            if (clearMenu == null) {
                break missingView;
            }
            id = ViewIds.menuCustomerServerLL;
            LinearLayout customerServerMenu = (LinearLayout) ViewLookup.findChildViewById(view, id);
            if (customerServerMenu == null) {
                break missingView;
            }
            id = ViewIds.menuNewVersionTipTv;
            TextView newVersionTip = (TextView) ViewLookup.findChildViewById(view, id);
            if (newVersionTip == null) {
                break missingView;
            }
            id = ViewIds.menuShareIRL;
            LinearLayout shareMenu = (LinearLayout) ViewLookup.findChildViewById(view, id);
            if (shareMenu == null) {
                break missingView;
            }
            id = ViewIds.menuUpdateLL;
            LinearLayout updateMenu = (LinearLayout) ViewLookup.findChildViewById(view, id);
            if (updateMenu == null) {
                break missingView;
            }
            id = ViewIds.menuVersionTv;
            TextView versionText = (TextView) ViewLookup.findChildViewById(view, id);
            if (versionText == null) {
                break missingView;
            }
            id = ViewIds.miniProgramLL;
            LinearLayout miniProgramLayout = (LinearLayout) ViewLookup.findChildViewById(view, id);
            if (miniProgramLayout == null) {
                break missingView;
            }
            id = ViewIds.miniProgramMainLL;
            LinearLayout miniProgramMainLayout = (LinearLayout) ViewLookup.findChildViewById(view, id);
            if (miniProgramMainLayout == null) {
                break missingView;
            }
            id = ViewIds.nextLL;
            if ((LinearLayout) ViewLookup.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = ViewIds.openVipTv;
            TextView openVipText = (TextView) ViewLookup.findChildViewById(view, id);
            if (openVipText == null) {
                break missingView;
            }
            id = ViewIds.refreshLayout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewLookup.findChildViewById(view, id);
            if (refreshLayout == null) {
                break missingView;
            }
            id = ViewIds.setLL;
            LinearLayout settingsLayout = (LinearLayout) ViewLookup.findChildViewById(view, id);
            if (settingsLayout == null) {
                break missingView;
            }
            id = ViewIds.toolbarTitleTv;
            if ((MyTextView) ViewLookup.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = ViewIds.userNameTv;
            TextView userNameText = (TextView) ViewLookup.findChildViewById(view, id);
            if (userNameText == null) {
                break missingView;
            }
            id = ViewIds.vipBgRl;
            RelativeLayout vipBackground = (RelativeLayout) ViewLookup.findChildViewById(view, id);
            if (vipBackground == null) {
                break missingView;
            }
            id = ViewIds.vipDescLL;
            LinearLayout vipDescLayout = (LinearLayout) ViewLookup.findChildViewById(view, id);
            if (vipDescLayout == null) {
                break missingView;
            }
            id = ViewIds.vipDescTv;
            TextView vipDescText = (TextView) ViewLookup.findChildViewById(view, id);
            if (vipDescText == null) {
                break missingView;
            }
            id = ViewIds.vipOpenOrderLL;
            LinearLayout vipOpenOrderLayout = (LinearLayout) ViewLookup.findChildViewById(view, id);
            if (vipOpenOrderLayout == null) {
                break missingView;
            }
            id = ViewIds.vipRedTipIv;
            ImageView vipRedTip = (ImageView) ViewLookup.findChildViewById(view, id);
            if (vipRedTip == null) {
                break missingView;
            }
            id = ViewIds.vipStatusTv;
            TextView vipStatusText = (TextView) ViewLookup.findChildViewById(view, id);
            if (vipStatusText == null) {
                break missingView;
            }
            id = ViewIds.vipTipIv;
            ImageView vipTip = (ImageView) ViewLookup.findChildViewById(view, id);
            if (vipTip == null) {
                break missingView;
            }
            id = ViewIds.vipTipLL;
            if ((LinearLayout) ViewLookup.findChildViewById(view, id) == null) {
                break missingView;
            }
            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            LinearLayout root = (LinearLayout) view;
            binding = new LayoutHolder(root, exchangeLayout, exportQuotaCard, exportQuotaMainText, exportQuotaSubText,
                headImage, idText, incomeMenu, logoutLayout, cacheSizeText, clearMenu, customerServerMenu,
                newVersionTip, shareMenu, updateMenu, versionText, miniProgramLayout, miniProgramMainLayout,
                openVipText, refreshLayout, settingsLayout, userNameText, vipBackground, vipDescLayout,
                vipDescText, vipOpenOrderLayout, vipRedTip, vipStatusText, vipTip);
            ViewUtils.attach(root);
            return root;
        }
        // Reached only through a break, with id still set to the failed lookup; for example, a
        // missing headIv yields "Missing required view with ID: " followed by headIv's resource
        // name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs first, so the profile and quota reflect any login or logout that happened while the
        // screen was hidden.
        refreshUserInfo();
        View newVersionTip = binding.leftText;
        int newVersionCode = MmkvStore.getInt("NEW_VERSION_CODE");
        if (!AppVersion.initialized || AppVersion.versionName == null) {
            throw new IllegalStateException("AppVersion \u672a\u521d\u59cb\u5316\uff0c\u8bf7\u5728 Application.onCreate \u8c03\u7528 AppContextHolder.init"
                    .toString());
        }
        // The tip shows only when the stored code is strictly greater than the running one; for
        // example, stored 12 against current 11 shows it, while 11 against 11 hides it. INVISIBLE
        // keeps the view's space in the layout.
        newVersionTip.setVisibility(newVersionCode > AppVersion.versionCode ? View.VISIBLE : View.INVISIBLE);
        Dispatcher4 model = getViewModel();
        // Starts VipRecordSync in the view model's scope and then triggers a refresh, so both
        // restart on every resume.
        CoroutineLauncher.launch(ScopeExtensions.getViewModelScope(model), null, 0, new VipRecordSync(model, null), 3);
        getViewModel().refresh();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        binding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), ColorResources.colorPrimary));
        TextView versionTextView = binding.centerText;
        int strV = StringIds.str_v;
        if (!AppVersion.initialized || AppVersion.versionName == null) {
            throw new IllegalStateException("AppVersion \u672a\u521d\u59cb\u5316\uff0c\u8bf7\u5728 Application.onCreate \u8c03\u7528 AppContextHolder.init"
                    .toString());
        }
        String versionName = AppVersion.versionName;
        CxwkApplication application = CxwkApplication.instance;
        // Fills the str_v format with the version name as its single argument.
        versionTextView.setText(String.format(AppStrings.get(strV, "getString(...)"), Arrays.copyOf(new Object[]{versionName}, 1)));

        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // Runs in the view lifecycle scope, so the coroutine is cancelled when the fragment's view
        // is destroyed, not when the fragment is.
        CoroutineLauncher.launch(LifecycleScopes.getLifecycleScope(viewLifecycleOwner), null, 0,
            new ObserveLifecycleCoroutine(this, null), 3);
        // Both observers are bound to the view lifecycle owner, which removes them when the view
        // is destroyed and avoids duplicates after the view is recreated.
        getViewModel().userInfo.observe(getViewLifecycleOwner(), new TypedHolder(4, new ContextCallback(2, this)));
        getViewModel().quota.observe(getViewLifecycleOwner(), new TypedHolder(4, new ContextCallback(3, this)));

        binding.refreshLayout.setOnRefreshListener(new CallbackDispatcher2(9, this));

        // Each listener gets an index (0 to 15) that selects its action inside
        // SettingsMenuClickListener; bottomLayout is the exception and opens the mini program
        // directly.
        binding.contentLayout.setOnClickListener(new SettingsMenuClickListener(1, this));
        binding.headerLayout.setOnClickListener(new SettingsMenuClickListener(2, this));
        binding.listLayout.setOnClickListener(new SettingsMenuClickListener(3, this));
        binding.overlayLayout.setOnClickListener(new SettingsMenuClickListener(4, this));
        binding.actionLayout.setOnClickListener(new SettingsMenuClickListener(5, this));
        binding.bottomText.setOnClickListener(new SettingsMenuClickListener(6, this));
        binding.rightLayout.setOnClickListener(new SettingsMenuClickListener(7, this));
        binding.centerInner.setOnClickListener(new SettingsMenuClickListener(8, this));
        binding.centerLayout.setOnClickListener(new SettingsMenuClickListener(9, this));
        binding.leftLayout.setOnClickListener(new SettingsMenuClickListener(10, this));
        binding.footerLayout.setOnClickListener(new SettingsMenuClickListener(11, this));
        binding.bottomInner.setOnClickListener(new SettingsMenuClickListener(12, this));
        binding.bottomLayout.setOnClickListener(v -> new GoToMiniProgram().launchMiniProgramMain());
        binding.rootLayout.setOnClickListener(new SettingsMenuClickListener(13, this));
        binding.actionContainer.setOnClickListener(new SettingsMenuClickListener(14, this));
        binding.emptyText.setOnClickListener(new SettingsMenuClickListener(15, this));
        binding.iconView.setOnClickListener(new SettingsMenuClickListener(0, this));
    }

    public final void refreshUserInfo() {
        // Before onCreateView there is nothing to update, and getString needs the fragment to be
        // attached.
        if (binding == null || !isAdded()) {
            return;
        }
        if (!UserSession.loggedIn) {

            binding.emptyText.setText(getString(StringIds.str_click_login_tip));
            binding.badgeView.setText("");
            binding.actionLabel.setText("");
            binding.actionLabel.setVisibility(View.GONE);
            // The default image is set only if a real avatar was loaded. Resetting avatarUrl to
            // null means the next login always loads the avatar again.
            if (avatarUrl != null) {
                binding.iconView.setImageResource(DrawableIds.img_def_head_circular_bead);
                avatarUrl = null;
            }
            binding.footerLayout.setVisibility(View.GONE);
            binding.bottomText.setText(getString(StringIds.str_click_login_tip));
            // Once logged out, applyVipState leaves the button text alone, so the login tip set
            // just above stays in place.
            applyVipState("NORMAL");
            loadExportQuota();
            return;
        }
        binding.footerLayout.setVisibility(View.VISIBLE);
        binding.actionLabel.setVisibility(View.VISIBLE);
        // Any exception from reading the user or filling in the views only shows a toast;
        // loadExportQuota still runs afterwards.
        try {
            LoginResponse user = UserSession.getUser();

            binding.emptyText.setText(user.getNickname());
            TextView actionLabelV = binding.actionLabel;
            String unknownStatus = getString(StringIds.str_vip_status_unknown);
            Intrinsics.checkNotNullExpressionValue(unknownStatus, "getString(...)");
            actionLabelV.setText(VipTextUtil.resolveMemberName(user, unknownStatus));
            binding.badgeView.setText(getString(StringIds.str_user_id, user.getUserId()));
            String avatarUrlV = user.getAvatarUrl();
            // A null URL becomes empty so the comparison below works and the default image is
            // chosen.
            if (avatarUrlV == null) {
                avatarUrlV = "";
            }

            // Glide is asked again only when the URL changes. After logout avatarUrl is null, so
            // even an empty URL differs and loads the default image once.
            if (!avatarUrlV.equals(avatarUrl)) {
                avatarUrl = avatarUrlV;
                RequestManager requestManager = Glide.with(this);
                Object model;
                if (TextUtils.isEmpty(avatarUrlV)) {
                    model = DrawableIds.img_default_img;
                }
                else {
                    UrlModel urlModel = new UrlModel(avatarUrlV);
                    urlModel.cacheKey = "";
                    // The URL itself is used as the cache key.
                    urlModel.cacheKey = !TextUtils.isEmpty(avatarUrlV) ? avatarUrlV : "";
                    model = urlModel;
                }

                // Glide.with(this) ties the request to the fragment's lifecycle.
                requestManager.as(Drawable.class).load(model).into(binding.iconView);
            }

            String userState = user.getUserState();
            Intrinsics.checkNotNullExpressionValue(userState, "getUserState(...)");
            applyVipState(userState);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            int err = StringIds.str_app_error_tip;
            CxwkApplication application = CxwkApplication.instance;
            AppStrings.showToast(err, "getString(...)");
        }
        loadExportQuota();
    }

    public final void updateForState() {
        refreshUserInfo();
    }

    public final void loadExportQuota() {
        if (!UserSession.loggedIn) {
            updateQuotaLabels();
            return;
        }
        // The counter goes up before the callback is built, so each request carries a new,
        // increasing number; the first request gets 1.
        int seq = ++requestSeq;
        ExportQuotaCallback callback = new ExportQuotaCallback(seq, this);
        ApiClient apiType = ApiClient.INSTANCE;
        // The request is sent with an empty parameter map and a silent toast type.
        ApiClient.postRequest("WS_GET_EXPORT_QUOTA", new HashMap<>(), ExportQuota.class, ToastType.SILENT,
            new ResponseCallback(callback, 0));
    }

    public final void updateQuotaLabels() {
        binding.titleView.setText(getString(StringIds.str_export_quota_mine_claim));
        binding.subtitleView.setText(getString(StringIds.str_export_quota_dual_sub));
    }

    public final void applyVipState(String state) {
        // When the state is unchanged, restyling is skipped and, if logged in, only the button
        // text is refreshed: VIP or SUPPER_VIP get str_buy_vip, and anything else gets
        // str_open_vip.
        if (state.equals(vipState)) {
            if (!UserSession.loggedIn) {
                return;
            }
            int returnObject = !state.equals("VIP") && !state.equals("SUPPER_VIP")
                    ? StringIds.str_open_vip
                    : StringIds.str_buy_vip;
            binding.bottomText.setText(getString(returnObject));
            return;
        }
        // The state is recorded before styling, so a repeat call returns at the check above.
        vipState = state;
        // The defaults equal the NORMAL styling, so a state that matches no branch gets the normal
        // look.
        int status = ColorResources.color_7d7d7d;
        int tag = DrawableIds.img_vip_tip1;
        int unboxed = DrawableIds.img_vip_bg1;
        int response = StringIds.str_open_vip;
        // Each branch compares the hash first and then confirms the match with equals. For
        // example, "VIP" ends with color_8b6e2c, img_vip_tip2, img_vip_bg2 and str_buy_vip.
        int hashCode = state.hashCode();

        if (hashCode != -1986416409) {
            if (hashCode != -414746675) {
                if (hashCode == 84989 && state.equals("VIP")) {
                    status = ColorResources.color_8b6e2c;
                    tag = DrawableIds.img_vip_tip2;
                    unboxed = DrawableIds.img_vip_bg2;
                    response = StringIds.str_buy_vip;
                }
            }
            else if (state.equals("SUPPER_VIP")) {
                status = ColorResources.color_e5cbad;
                tag = DrawableIds.img_vip_tip3;
                unboxed = DrawableIds.img_vip_bg3;
                response = StringIds.str_buy_vip;
            }
        }
        else if (state.equals("NORMAL")) {
            status = ColorResources.color_7d7d7d;
            tag = DrawableIds.img_vip_tip1;
            unboxed = DrawableIds.img_vip_bg1;
            response = StringIds.str_open_vip;
        }

        // requireActivity throws if the fragment is not attached to an activity.
        int color = ContextCompat.getColor(requireActivity(), status);
        binding.emptyText.setTextColor(color);
        binding.badgeView.setTextColor(color);
        binding.actionText.setTextColor(color);
        binding.actionLabel.setTextColor(color);
        binding.closeIcon.setImageResource(tag);
        binding.overlayLayout.setBackgroundResource(unboxed);
        // The button text is changed only when logged in; when logged out, refreshUserInfo has
        // already set the login tip.
        if (UserSession.loggedIn) {
            binding.bottomText.setText(getString(response));
        }
    }

    public final Dispatcher4 getViewModel() {
        return (Dispatcher4) viewModel.getValue();
    }
}
