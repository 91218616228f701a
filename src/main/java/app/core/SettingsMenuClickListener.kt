/*
 * Handles a click on one entry of the "Mine" fragment's menu, choosing the action by the menuIndex
 * fixed at construction. Many indexes defer to the fragment's requestLogin with a MineMenuAction
 * code. Others start an activity, open a web page, post a version request, run an initializer off
 * the main thread, or build a bottom-anchored dialog. The logout and exit dialog keeps its state
 * on a ToolbarBinding, which its list and cancel handlers share.
 */
package app.core

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams as LayoutParams
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.Check as Indexes
import app.core.DialogUtils.builder
import app.core.DialogUtils.inflater
import app.core.LayoutResIds as LayoutIds
import com.ab.main.app.CxwkApplication
import com.ab.main.base.adapter.BaseViewHolder
import com.ab.main.base.adapter.CommonItemAdapter as BottomItemAdapter
import com.ab.main.ui.module.account.activity.BugVipActivity
import com.ab.main.ui.module.set.activity.FeedbackActivity
import com.ab.main.ui.module.set.activity.SetActivity
import kotlinx.coroutines.launch

/**
 * Click handler для пунктов меню «Мой»
 *
 * 0 → binding.emptyText click       |  1 → ensureLogin → action(3)
 * 2 → ensureLogin → action(1)       |  3 → SetActivity
 * 4 → binding.bottomText click      |  5 → VIP info WebView
 * 6 → if(UserSession.isLoggedIn) BugVipActivity else ensureLogin → action(0)
 * 7 → FeedbackActivity              |  8 → CloudApi.request("WS_VERSION") [toast=2]
 * 9 → ensureLogin → action(6)       |  10 → lifecycleScope launch IO → AppContextInitializer
 * 11 → ToolbarBinding logout/exit    |  12 → HowInviteUser WebView
 * 13 → ensureLogin → action(2)       |  14 → ensureLogin → action(4)
 * else → if !UserSession.isLoggedIn → ensureLogin → action(5)
 */
internal class SettingsMenuClickListener(
    private val menuIndex: Int,
    private val fragment: MineFragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val f = fragment
        // Indexes above 14 or below 0 fall to else. They act only for a logged-out user, and a
        // logged-in user gets no response.
        when (menuIndex) {
            0 -> f.binding.emptyText.performClick()
            // These indexes do not open anything directly. They hand requestLogin a MineMenuAction
            // whose code, here 3, identifies the follow-up.
            1 -> f.requestLogin(false, MineMenuAction(3, f))
            2 -> f.requestLogin(false, MineMenuAction(1, f))
            3 -> {
                val activity = f.requireActivity()
                val intent = Intent(activity, SetActivity::class.java)
                f.startActivity(intent)
            }
            4 -> f.binding.bottomText.performClick()
            5 -> WebViewLauncher.openWebView(f.requireActivity(),
                CxwkApplication.instance!!.getString(StringIds.str_vip_info),
                "https://app.example/vipinfo.html", false)
            // Unlike the other login-gated entries, this one checks the session itself and opens
            // the purchase screen at once when logged in.
            6 -> {
                if (!UserSession.isLoggedIn) {
                    f.requestLogin(false, MineMenuAction(0, f))
                } else {
                    val activity = f.requireActivity()
                    val intent = Intent(activity, BugVipActivity::class.java)
                    f.startActivity(intent)
                }
            }
            7 -> {
                val activity = f.requireActivity()
                val intent = Intent(activity, FeedbackActivity::class.java)
                f.startActivity(intent)
            }
            8 -> {
                // The version result callback is built first and then adapted to ProgressListener,
                // which forwards each value to it unchanged.
                val onVersion = CloudExportCallback(false, f.requireActivity(), 2)
                ApiClient.postRequest("WS_VERSION", HashMap<String, Any>(), VersionInfo::class.java, ToastType.TOAST,
                    object : ProgressListener { override fun invoke(value: Any?): Any? = onVersion.invoke(value) })
            }
            9 -> f.requestLogin(false, MineMenuAction(6, f))
            // Launched in the fragment's lifecycleScope, so the initializer's coroutine is
            // cancelled when that lifecycle is destroyed.
            10 -> f.lifecycleScope.launch(Dispatchers3.IO) {
                AppContextInitializer(f).initialize()
            }
            11 -> {
                val activity = f.requireActivity()
                // The items, listener and dialog are all stored on tb before any handler is built
                // from it, so every handler reads the same dialog and item list.
                val tb = ToolbarBinding(9)
                tb.listener = SettingsFragmentHandler(2, f)
                tb.items = arrayListOf(StringIds.str_logout, StringIds.str_exit_app)
                val inflater = inflater(activity)
                val dialogView = inflater.inflate(
                    LayoutIds.dialog_common_bottom_item_select, null)
                val dialogBuilder = builder(activity)
                dialogBuilder.setView(dialogView)
                // Creating the dialog before assigning it lets the cancel and item handlers
                // dismiss it through tb.
                tb.alertDialog = dialogBuilder.create()
                val msgDialog = tb.alertDialog
                // Window styling, the list and the cancel button are set up only if safeShow
                // reports the dialog was shown. Otherwise the dialog stays unconfigured.
                if (DialogUtils.safeShow(msgDialog)) {
                    val window = msgDialog.getWindow()
                    if (window != null) {
                        // A transparent background, full width and bottom gravity make the dialog
                        // appear as a sheet anchored at the screen bottom, with the custom
                        // animation style.
                        window.setBackgroundDrawableResource(android.R.color.transparent)
                        val attrs = window.getAttributes()
                        attrs.width = ViewGroup.LayoutParams.MATCH_PARENT
                        attrs.gravity = Gravity.BOTTOM
                        attrs.windowAnimations = StyleRes.MyDialogAnimation
                        window.setAttributes(attrs)
                    }
                    tb.alertDialog.setCanceledOnTouchOutside(true)
                    val rv = dialogView.findViewById<RecyclerView>(ViewIds.recyclerView)
                    val lm = LinearLayoutManager(dialogView.getContext())
                    lm.setOrientation(LinearLayoutManager.VERTICAL)
                    rv.setLayoutManager(lm)
                    // The adapter takes a list of nullable Any, so the item list of string
                    // resource ids is cast to that type.
                    val items = tb.items as ArrayList<Any?>
                    // Two MenuItemHandler instances share tb and differ only by the second
                    // argument. One is given to the adapter's constructor and the other is set as
                    // the item click listener.
                    val nf = MenuItemHandler<BaseViewHolder>(tb, 0)
                    val adp = BottomItemAdapter(items, nf)
                    adp.setItemClickListener(MenuItemHandler(tb, 1))
                    rv.setAdapter(adp)
                    val cancelView = dialogView.findViewById<TextView>(ViewIds.cancelTV)
                    // The cancel text gets its own handler over the same tb, so it can act on the
                    // dialog stored there.
                    cancelView.setOnClickListener(ClickHandler(7, tb))
                }
            }
            // Opens the invite help page in the in-app web view, with the menu title string as the
            // page title.
            12 -> WebViewLauncher.openWebView(f.requireActivity(),
                CxwkApplication.instance!!.getString(StringIds.str_main_menu_title21),
                "https://app.example/howinviteuser.html", false)
            13 -> f.requestLogin(false, MineMenuAction(2, f))
            // Routes through login with action code 4, just as index 13 uses code 2.
            14 -> f.requestLogin(false, MineMenuAction(4, f))
            else -> if (!UserSession.isLoggedIn) f.requestLogin(false, MineMenuAction(5, f))
        }
    }
}
