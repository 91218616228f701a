package com.ab.main.ui.dialog

import android.app.Activity
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.ab.main.R
import com.ab.main.ui.common.GetHtmlUtil
import com.ab.main.ui.module.web.WebViewActivity

/**
 * Opens an agreement page in the in-app web view. The span keeps the colour of the text under it
 * and drops the link underline.
 */
open class AgreementClickableSpan1(private val activity: Activity, private val titleRes: Int = R.string.str_notice,
                                   private val url: String = GetHtmlUtil.getAgreement()) : ClickableSpan() {
    override fun onClick(widget: View) = WebViewActivity.intentThis(activity, activity.getString(titleRes), url)

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}

/** The privacy policy link. */
open class AgreementClickableSpan2(activity: Activity) :
    AgreementClickableSpan1(activity, R.string.str_agreement_title1, GetHtmlUtil.getPrivacyPolicy())

class AgreementUpdateClickableSpan1(activity: Activity) : AgreementClickableSpan1(activity)

class AgreementUpdateClickableSpan2(activity: Activity) : AgreementClickableSpan2(activity)
