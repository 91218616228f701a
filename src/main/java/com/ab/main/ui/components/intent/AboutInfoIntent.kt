/*
 * Defines a closed set of actions, so a `when` over them can be exhaustive without an else branch;
 * all but one are stateless singletons.
 */
package com.ab.main.ui.components.intent

sealed class AboutInfoIntent {
    data object Back : AboutInfoIntent()
    data object CheckUpdate : AboutInfoIntent()
    data object UserAgreement : AboutInfoIntent()
    data object PrivateAgreement : AboutInfoIntent()
    data object OpenSource : AboutInfoIntent()
    data object PoliceRecord : AboutInfoIntent()
    data object GoodComment : AboutInfoIntent()
    /**
     * This is a data class rather than an object because it carries the chosen on/off value.
     */
    data class OpenWifiAutoDownload(val autoDownload: Boolean) : AboutInfoIntent()
}
