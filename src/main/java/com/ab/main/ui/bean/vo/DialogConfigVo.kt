package com.ab.main.ui.bean.vo

import com.ab.main.R
import com.ab.main.ui.utils.GetStringResUtils

/**   描述: 弹窗配置
*
*  title 标题
*  confirm 确认按钮文案
*  cancel 取消按钮文案
*  showConfirm 是否显示确认按钮
*  showCancel 是否显示取消按钮
*  canceledOnTouchOutside 点击外部能否消失
*  cancelable 能否点击返回
*/
class DialogConfigVo {

    /**
     * Button texts are resolved from string resources when the object is created; assign new
     * values to override them.
     */
    var title = GetStringResUtils.get(R.string.str_tip)
    var confirm = GetStringResUtils.get(R.string.str_confirm)
    var cancel = GetStringResUtils.get(R.string.str_cancel)
    var showConfirm = true
    var showCancel = true
    var cancelable = true
    var canceledOnTouchOutside = false
}
