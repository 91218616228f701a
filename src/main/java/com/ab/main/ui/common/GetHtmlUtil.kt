/*
 * Returns fixed web page addresses for the user agreement, the membership service agreement and
 * the privacy policy.
 */
package com.ab.main.ui.common

object GetHtmlUtil {
    fun getAgreement(): String {
        return "https://web.example/cxuseragreement210713.html"
    }

    fun getVipAgreement(): String {
        return "https://web.example/cxvipserver.html"

    }


    fun getPrivacyPolicy(): String {
        return "https://web.example/cxprivacypolicy251108.html"
    }

}
