/*
 * Builds and shows the app's AlertDialog popups from custom layouts: phone and nickname input,
 * agreement prompts, generic bottom text tips, a refresh-choice sheet, a loading sheet, a
 * date-time picker and an invite-share sheet. Several public methods inflate a content view, fill
 * a DialogConfigVo and pass both to showCommonBottomTip. That method wraps the view in a shared
 * bottom-anchored frame with a title, a confirm button and a cancel button. Results return through
 * callback lambdas: true or false for confirm or cancel, an int code for the refresh sheet and the
 * entered text for the input dialogs. Each AlertDialog's window is styled only after show() has
 * been called.
 */
package com.ab.main.ui.dialog

import android.app.Activity
import android.content.Context
import android.os.Build.VERSION.SDK_INT
import android.text.Html
import android.text.Html.FROM_HTML_MODE_LEGACY
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.ab.main.R
import com.ab.main.app.CxwkApplication
import com.ab.main.base.utils.CopyPasteUtil
import com.ab.main.base.utils.toast
import com.ab.main.ui.bean.vo.DialogConfigVo
import com.ab.main.ui.utils.GetStringResUtils
import com.ab.main.ui.utils.wheelpicker.DateTimePicker
import gdut.bsx.share2.Share2
import java.util.Calendar
import java.util.regex.Pattern

object DialogUtil {

    /**
     * Accepts exactly 11 digits whose first digit is not 0, with nothing before or after them; for
     * example "13800138000" passes, while "03800138000" and the 10-digit "1380013800" fail.
     */
    private fun checkMobile(str: String): Boolean {
        val p = Pattern.compile("^([1-9][0-9][0-9])\\d{8}\$")
        val m = p.matcher(str)
        return m.matches()
    }

    //输入手机号的对话框
    fun inputMobile(context: Context, listener: (String) -> Unit) {
        // Holds the latest text reported by the watcher; confirming before any typing validates
        // the empty string, which fails the check and shows the tip toast.
        var mobile = ""
        val inputMobileView = LayoutInflater.from(context).inflate(R.layout.dialog_input_mobile, null)
        val builder = AlertDialog.Builder(context)
        builder.setView(inputMobileView)
        builder.create()
        // Declared nullable and assigned later so the confirm click handler, built before the
        // dialog exists, can dismiss whichever dialog is finally shown.
        var dialog: AlertDialog? = null
        val mobileEt = inputMobileView.findViewById<EditText>(R.id.mobileEt)
        mobileEt.addTextChangedListener(InputMobileTextWatcher {
            mobile = it
        })
        val confirmTv = inputMobileView.findViewById<TextView>(R.id.confirmTv)
        confirmTv.setOnClickListener {
            // On failure the dialog stays open and only a toast is shown, so the user can correct
            // the number.
            if (checkMobile(mobile))
            {
                listener(mobile)
                dialog?.dismiss()
            }else
            {
                context.getString(R.string.str_input_mobile_tip).toast()
            }
        }
        // builder.show() creates and displays a dialog in one step, and that instance is the one
        // the click handler dismisses.
        dialog = builder.show()
        val window: Window? = dialog?.window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
        // Outside taps are ignored, but the back key still cancels because cancelable is left at
        // its default; cancelling never calls listener.
        dialog.setCanceledOnTouchOutside(false)
    }

    //修改昵称
    fun inputNikeName(context: Context, nickName: String,listener: (String) -> Unit) {
        var inputName = ""
        val inputNameView = LayoutInflater.from(context).inflate(R.layout.dialog_input_nikename, null)
        var dialog: AlertDialog? = null
        val builder = AlertDialog.Builder(context)
        builder.setView(inputNameView)
        dialog = builder.create()
        val mobileEt = inputNameView.findViewById<EditText>(R.id.mobileEt)
        mobileEt.setText(nickName)
        // Seeded with the current name because the watcher is attached after setText, so it never
        // reports the initial text; confirming without edits returns nickName unchanged.
        inputName = nickName
        mobileEt.addTextChangedListener(InputNikeNameTextWatcher {
            inputName = it
        })
        val confirmTv = inputNameView.findViewById<TextView>(R.id.confirmTv)
        confirmTv.setOnClickListener {
            // An empty name keeps the dialog open with a toast; whitespace-only text is not empty
            // and passes through to listener.
            if (TextUtils.isEmpty(inputName)) {
                context.getString(R.string.str_input_name_tip).toast()
            } else {
                listener(inputName)
                dialog?.dismiss()
            }
        }
        dialog.show()
        val window: Window? = dialog.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    //时间选择器
    fun chooseTime(context: Context,listener: (String) -> Unit) {
        // Shows the time-choose layout as is; this method sets no click handlers and never invokes
        // listener.
        val inputNameView = LayoutInflater.from(context).inflate(R.layout.dialog_time_choose, null)
        val builder = AlertDialog.Builder(context)
        builder.setView(inputNameView)
        val dialog = builder.create()
        dialog.show()
        val window = dialog.window
        // The transparent window background lets the layout's own background shape be the visible
        // edge of the dialog.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCanceledOnTouchOutside(false)
    }

    //权限声明提示
    fun showAgreementTip(activity: Activity, listener: (Boolean) -> Unit): AlertDialog {
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_bottom_common_text, null)
        val tipText: SpannableString =
            SpannableString(GetStringResUtils.get(R.string.str_permission_tip))
        val span =
            ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color_1e70ff))
        //设置文字的前景色
        tipText.setSpan(span, 18, 24, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        tipText.setSpan(span, 25, 31, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        //设置文字的单击事件
        val span1 = AgreementClickableSpan1(activity)
        val span2 = AgreementClickableSpan2(activity)
        // Each clickable span covers one phrase; the two click spans are separate objects, so each
        // range opens its own target.
        tipText.setSpan(span1, 18, 24, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        tipText.setSpan(span2, 25, 31, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        val tipTv = view.findViewById<TextView>(R.id.contentTv)
        tipTv.text = tipText
        //左对齐
        tipTv.gravity = Gravity.START
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans and
        // the phrases would not respond.
        tipTv.movementMethod = LinkMovementMethod.getInstance()
        //配置弹窗
        val configVo = DialogConfigVo()
        configVo.title = GetStringResUtils.get(R.string.str_permission_title)
        configVo.confirm = GetStringResUtils.get(R.string.str_user_agreement_agree)
        configVo.cancel = GetStringResUtils.get(R.string.str_user_agreement_no)
        configVo.showCancel = true
        // Not cancelable, so neither the back key nor an outside tap closes the prompt; the user
        // has to press agree or disagree.
        configVo.cancelable = false
        // Returns the shown dialog so the caller can dismiss it or check whether it is still
        // showing.
        return showCommonBottomTip(activity,view,configVo,listener)
    }

    //权限声明更新弹窗
    fun showAgreementUpdateTip(activity: Activity, listener: (Boolean) -> Unit): AlertDialog {
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_bottom_common_text, null)
        val tipText: SpannableString = SpannableString(GetStringResUtils.get(R.string.str_permission_tip_update))
        val span = ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color_1e70ff))
        // Uses offsets 34 to 40 and 41 to 47, which must match the phrase positions in
        // str_permission_tip_update in the same way as the first-run prompt.
        tipText.setSpan(span, 34, 40, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        tipText.setSpan(span, 41, 47, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        val span1 = AgreementUpdateClickableSpan1(activity)
        val span2 = AgreementUpdateClickableSpan2(activity)
        tipText.setSpan(span1, 34, 40, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        tipText.setSpan(span2, 41, 47, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        val tipTv = view.findViewById<TextView>(R.id.contentTv)
        tipTv.text = tipText
        tipTv.gravity = Gravity.START //左对齐
        tipTv.movementMethod = LinkMovementMethod.getInstance()
        //配置弹窗
        val configVo = DialogConfigVo()
        configVo.title = GetStringResUtils.get(R.string.str_permission_title_update)
        configVo.confirm = GetStringResUtils.get(R.string.str_user_agreement_agree)
        configVo.cancel = GetStringResUtils.get(R.string.str_user_agreement_no)
        configVo.showCancel = true
        // cancelable is not set here, so this prompt keeps whatever DialogConfigVo starts with.
        return showCommonBottomTip(activity,view,configVo,listener)
    }

    /**
     * Convenience overload that supplies the standard cancel and confirm labels and leaves the
     * dialog dismissible by back press.
     */
    fun showCommonBottomTextTip(context: Context,titleStr: String, contentStr:String, listener: (Boolean) -> Unit) {
        //配置弹窗
        val configVo = DialogConfigVo()
        configVo.title = titleStr
        configVo.cancel = GetStringResUtils.get(R.string.str_cancel)
        configVo.confirm = GetStringResUtils.get(R.string.str_confirm)
        configVo.cancelable = true
        configVo.showCancel = true
        showCommonBottomTextTip(context,contentStr,configVo,listener)
    }

    fun showCommonBottomTextTip(context: Context, content: String, config: DialogConfigVo, listener: (Boolean) -> Unit) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_bottom_common_text, null)
        val tipTv = view.findViewById<TextView>(R.id.contentTv)
        tipTv.text = content
        // The AlertDialog returned by showCommonBottomTip is dropped, so callers of this overload
        // cannot close the dialog themselves.
        showCommonBottomTip(context,view,config,listener)
    }

    /**
     * description:通用底部文字提示
     */
    fun showBottomTextDialog(context: Context, title: String = GetStringResUtils.get(R.string.str_tip),content: String="",
                             confirm: String = GetStringResUtils.get(R.string.str_confirm), cancel: String = GetStringResUtils.get(R.string.str_cancel), cancelable: Boolean=true, canceledOnTouchOutside: Boolean=false,
                             callback: (Boolean) -> Unit) {
        val dialogConfigVo = DialogConfigVo()
        dialogConfigVo.title = title
        dialogConfigVo.confirm = confirm
        dialogConfigVo.cancel = cancel
        dialogConfigVo.cancelable = cancelable
        dialogConfigVo.canceledOnTouchOutside = canceledOnTouchOutside
        // A blank label marks its button as hidden; for example cancel = "" gives showCancel =
        // false, and showCommonBottomTip then sets the cancel button to GONE.
        dialogConfigVo.showConfirm = !confirm.isBlank()
        dialogConfigVo.showCancel = !cancel.isBlank()
        val view = LayoutInflater.from(context).inflate(R.layout.layout_bottom_common_text, null)
        val tipTv = view.findViewById<TextView>(R.id.contentTv)
        tipTv.text = content
        showCommonBottomTip(context, view, dialogConfigVo, callback)
    }

    /**
    @param listener boolean 是否确认
     */
    fun showCommonBottomTip(context: Context, childView: View, configVo: DialogConfigVo, listener: (Boolean) -> Unit): AlertDialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_common_tip, null)
        val builder = AlertDialog.Builder(context)
        builder.setView(view)
        val dialog = builder.create()
        //显示标题
        val titleTv = view.findViewById<TextView>(R.id.titleTv)
        // TextUtils.isEmpty treats null and "" alike, and both remove the title row entirely
        // instead of leaving a blank gap.
        if (TextUtils.isEmpty(configVo.title)) {
            titleTv.visibility = View.GONE
        } else {
            titleTv.text = configVo.title
        }
        val contentLL = view.findViewById<LinearLayout>(R.id.contentLL)
        // childView must not already have a parent, or addView throws IllegalStateException, so a
        // view cannot be reused across two dialogs.
        contentLL.addView(childView)
        //确认按钮
        val confirmTv = view.findViewById<TextView>(R.id.confirmTv)
        confirmTv.text = configVo.confirm
        confirmTv.setOnClickListener {
            // The listener runs before dismiss, so it can still read state from the dialog's
            // views.
            listener.invoke(true)
            dialog.dismiss()
        }
        //取消按钮
        val cancelTv = view.findViewById<TextView>(R.id.cancelTv)
        cancelTv.text = configVo.cancel
        // Only showCancel is read here; the confirm button is always visible whatever showConfirm
        // holds.
        if (!configVo.showCancel) {
            cancelTv.visibility = View.GONE
        }
        cancelTv.setOnClickListener {
            listener.invoke(false)
            dialog.dismiss()
        }
        // Closing by back key or outside tap, when allowed, dismisses the dialog without calling
        // listener, so callers get neither true nor false in that case.
        dialog.setCanceledOnTouchOutside(configVo.canceledOnTouchOutside)
        dialog.setCancelable(configVo.cancelable)
        dialog.show()
        val window: Window? = dialog.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            // The attributes are edited after show() and then assigned back so the window manager
            // applies a full-width, bottom-aligned window with the slide animation.
            val attributes = window.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.gravity = Gravity.BOTTOM
            attributes.windowAnimations = R.style.MyDialogAnimation
            window.attributes = attributes
        }
        return dialog
    }

    fun showRefreshTip(context: Activity, isNeedShowFast: Boolean=false,listener: (Int) -> Unit) {
        val refreshTipView = LayoutInflater.from(context).inflate(R.layout.dialog_refresh_tip, null)
        val builder = AlertDialog.Builder(context)
        builder.setView(refreshTipView)
        val dialog = builder.create()
        val contentTv = refreshTipView.findViewById<TextView>(R.id.contentTv)
        // One flag controls both the explanatory text and the search1Tv option, so they appear or
        // hide together.
        contentTv.visibility = if(isNeedShowFast) View.VISIBLE else View.GONE
        val content: Spanned?
        if(SDK_INT >= 24) {
            content = Html.fromHtml(context.getString(R.string.str_refresh_choose_tip), FROM_HTML_MODE_LEGACY)
        } else {
            content = Html.fromHtml(context.getString(R.string.str_refresh_choose_tip))
        }
        contentTv.text = content
        val searchTwoTv = refreshTipView.findViewById<TextView>(R.id.search1Tv)
        searchTwoTv.visibility = if(isNeedShowFast) View.VISIBLE else View.GONE
        searchTwoTv.setOnClickListener {
            // Result codes: 1 for search1Tv, 2 for search2Tv and 0 for close; the back key closes
            // the sheet without any code.
            listener(1)
            dialog.dismiss()
        }
        val searchThreeTv = refreshTipView.findViewById<TextView>(R.id.search2Tv)
        searchThreeTv.setOnClickListener {
            listener(2)
            dialog.dismiss()
        }
        val cancelTv = refreshTipView.findViewById<TextView>(R.id.closeTv)
        cancelTv.setOnClickListener {
            listener(0)
            dialog.dismiss()
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        val window: Window? = dialog.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val attributes = window.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.gravity = Gravity.BOTTOM
            attributes.windowAnimations = R.style.MyDialogAnimation
            window.attributes = attributes
        }
    }

    fun showLoadingTip(activity: Activity, listener: (AlertDialog, TextView, TextView) -> Unit) {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_loading_refresh, null)
        val builder = AlertDialog.Builder(activity)
        builder.setView(view)
        val dialog = builder.create()
        // Shown before the flags are set, and made non-cancelable, so only the caller can close it
        // through the AlertDialog it receives.
        dialog.show()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val window: Window? = dialog.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val attributes = window.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.gravity = Gravity.BOTTOM
            attributes.windowAnimations = R.style.MyDialogAnimation
            window.attributes = attributes
        }
        // Hands over the dialog together with the count and path TextViews, so the caller updates
        // progress text and decides when to dismiss.
        listener(dialog,view.findViewById(R.id.countTv),view.findViewById(R.id.pathTv))
    }

    fun showYearMonthDayTimePicker(activity:Activity,chooseTime:Long = System.currentTimeMillis(),callBack: (Long, String) -> Unit){
        val calendar=Calendar.getInstance()
        calendar.timeInMillis=chooseTime
        val picker = DateTimePicker(activity, 3)
        picker.setRange(2000, 2080)
        // Calendar.MONTH counts from 0, so 1 is added for the picker; a March time gives MONTH 2,
        // which is passed as 3.
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),calendar.get(Calendar.HOUR_OF_DAY),calendar.get(Calendar.MINUTE))
        // The listener object turns the picker's selection into the callBack call with a
        // millisecond time and a text form.
        picker.setOnDateTimePickListener(YearMonthDayTimePickListener(callBack))
        picker.show()
    }

    fun shareApp(activity:Activity,inviteCode:String){
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_share_app, null)
        val builder = AlertDialog.Builder(activity)
        builder.setView(view)
        val shareDialog = builder.create()
        // The share text is formatted from a resource with two arguments, the download link and
        // inviteCode, and the same text is both copied and shared.
        val shareStr = activity.getString(R.string.str_tip21,"https://a.app.qq.com/o/simple.jsp?pkgname=com.ab.chatshare",inviteCode)
        val understandBtn = view.findViewById<TextView>(R.id.tipContentTv)
        understandBtn.text = shareStr
        understandBtn.setOnClickListener {
            // The copy goes through the application instance, so the `!!` throws a
            // NullPointerException if that instance is not yet set.
            CopyPasteUtil.setCopy(CxwkApplication.instance!!,shareStr)
            GetStringResUtils.get(R.string.str_tip29).toast()
        }
        view.findViewById<View>(R.id.copyTv).setOnClickListener {
            CopyPasteUtil.setCopy(CxwkApplication.instance!!,shareStr)
            GetStringResUtils.get(R.string.str_tip29).toast()
        }
        view.findViewById<View>(R.id.shareTv).setOnClickListener {
            // Sends the text as plain text through the system share chooser with an empty title.
            Share2.Builder(activity).apply {
                setContentType("text/plain")
                setTextContent(shareStr)
                setTitle("")
                build().shareBySystem()
            }
        }
        shareDialog.show()
        // Unlike most of the sheets in this object, this one closes on an outside tap.
        shareDialog.setCanceledOnTouchOutside(true)
        val window = shareDialog.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val attributes = window.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.gravity = Gravity.BOTTOM
            attributes.windowAnimations = R.style.MyDialogAnimation
            window.attributes = attributes
        }
    }
}
