/*
 * Describes one cloud export task; every field has an empty or zero default, so any argument can
 * be omitted.
 */
package com.ab.main.base.vo

data class CloudExportItemVo(
    var taskId: String = "",
    var taskType: String = "",
    var audioPath: String = "",
    var taskDesc: String = "",
    var tipTitle: String = "",
    var tipContent: String = "",
    var errorUrl: String = "",
    var scheduledTime: Long = 0,
    var createTime: Long = 0
)
