package com.ab.main.ui.data.repository

/**
 * SP数据源
 */
interface ISharedPreferenceDataSource {
    /**
     * token
     */
    var token: String

    /**
     * userId
     */
    var userId: String

    /**
     * newVersionCode
     */
    var newVersionCode: Int

    /**
     * true 代表管理模式,false 代表使用模式
     */
    var isMangerMode: Boolean

    /**
     * 同意协议的时间
     */
    var agreementAgreeTime: Long

    /**
     * 是否提示过更新弹窗
     */
    var haveTipNewVersionCode: Int

    /**
     * 本地存储的版本号
     */
    var savedVersionCode: Int

    /**
     * VIP状态存储
     */
    var vipStateRecord: String

    /**
     * mac
     */
    var mac: String

    /**
     * model
     */
    var model: String
}
