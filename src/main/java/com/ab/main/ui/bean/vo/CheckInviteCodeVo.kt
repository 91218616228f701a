package com.ab.main.ui.bean.vo

/**  描述：检查邀请码的结果
*/
data class CheckInviteCodeVo(
    var type: Boolean = false,
    var tipContent: String = ""
)
