package com.ab.main.ui.bean.vo

import com.ab.main.R
import com.ab.main.ui.utils.GetStringResUtils

/**   描述
*   自定义输入框入参
*
* title: 弹窗名
* hintTip: 提示文案
* defaultContent: 内容
* canEmpty: 是否允许内容为空
* isRename: 是否时重命名功能
* type: 弹窗的样式
* dirPath 传入的文件夹路径
* cancelable true 可以点击返回
* canceledOnTouchOutside true 可以点击外部
*/
class CommonInputParam(inputType: Int) {
    /**
     * The default title is looked up when the object is built, so later string resource changes do
     * not affect existing instances.
     */
    var title = GetStringResUtils.get(R.string.str_setting)
    var hintTip = ""
    var defaultContent = ""
    var canEmpty = false
    var isRename = false
    /**
     * The raw Int is kept as given and is not checked against InputType, so callers should pass
     * one of its type values.
     */
    var type = inputType
    var dirPath = ""
    var cancelable = true
    var canceledOnTouchOutside = false

    enum class InputType(val type: Int) {
        /** 普通 */
        TYPE_NORMAL(0),
        /** 文件名 */
        TYPE_FILE_NAME(1),
        /** 手机号 */
        TYPE_PHONE_NUMBER(2);
    }
}
