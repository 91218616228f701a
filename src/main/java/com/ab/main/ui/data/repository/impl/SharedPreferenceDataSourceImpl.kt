/*
 * Stores app settings and session values in the shared MMKV store, with each property reading and
 * writing one fixed key. Any code using that store sees the last value written. Getters never
 * return null: a missing string reads as empty, and a missing number or flag reads as zero or
 * false.
 */
package com.ab.main.ui.data.repository.impl

import app.core.MmkvStore
import com.ab.main.ui.data.repository.ISharedPreferenceDataSource
import javax.inject.Inject

class SharedPreferenceDataSourceImpl @Inject constructor(): ISharedPreferenceDataSource {

    /**
     * Fetched on first property access rather than at construction, so creating or injecting this
     * class does not touch the store.
     */
    private val mmkv by lazy { MmkvStore.defaultMmkv }

    override var mac: String get() {
        return mmkv.getString("MAC","") ?: ""
    }

    set(value) {
        mmkv.putString("MAC",value)
    }

    override var model: String get() {
        return mmkv.getString("MODEL","") ?: ""
    }

    set(value) {
        mmkv.putString("MODEL",value)
    }

    /**
     * The default here is null, but the elvis turns it into an empty string, so an unset user id
     * reads the same as one stored as empty.
     */
    override var userId: String get() {
        return mmkv.getString("USER_ID",null) ?: ""
    }

    set(value) {
        mmkv.putString("USER_ID",value)
    }

    override var token: String get() {
        return mmkv.getString("TOKEN",null) ?: ""
    }

    set(value) {
        mmkv.putString("TOKEN",value)
    }

    override var savedVersionCode: Int get() {
        return mmkv.getInt("OLD_VERSION_CODE",0)
    }

    set(value) {
        mmkv.putInt("OLD_VERSION_CODE",value)
    }

    /**
     * Values are read back by exact key string, so changing this key or any other here leaves
     * values saved under the old key unread; a missing value reads as 0L.
     */
    override var agreementAgreeTime: Long get() {
        return mmkv.getLong("AGREEMENT_VERSION",0L)
    }

    set(value) {
        mmkv.putLong("AGREEMENT_VERSION",value)
    }

    override var isMangerMode: Boolean get() {
        return mmkv.getBoolean("MANAGE_FUNCTION",false)
    }

    set(value) {
        mmkv.putBoolean("MANAGE_FUNCTION",value)
    }

    override var newVersionCode: Int get() {
        return mmkv.getInt("NEW_VERSION_CODE",0)
    }

    set(value) {
        mmkv.putInt("NEW_VERSION_CODE",value)
    }

    override var vipStateRecord: String get() {
        return mmkv.getString("SUPPER_VIP_RECORD",null) ?: ""
    }

    set(value) {
        mmkv.putString("SUPPER_VIP_RECORD",value)
    }

    /**
     * An unset value reads as 0, which cannot be told apart from a 0 stored on purpose.
     */
    override var haveTipNewVersionCode: Int get() {
        return mmkv.getInt("HaveTipChangeVersionCode",0)
    }

    set(value) {
        mmkv.putInt("HaveTipChangeVersionCode",value)
    }


}
