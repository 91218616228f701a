package com.ab.main.ui.data.repository.impl

import app.core.MmkvStore
import com.ab.main.ui.data.repository.ISharedPreferenceDataSource
import javax.inject.Inject

/**
 * Key-value store backed by the application's MMKV instance; every getter returns a non-null
 * default when a key was never written: "" for strings, 0 for numbers, false for flags.
 */
class SharedPreferenceDataSourceImpl @Inject constructor(): ISharedPreferenceDataSource {

    /**
     * Lazy so the instance is only fetched on first access, after the application has had a chance
     * to set it up.
     */
    private val mmkv by lazy { MmkvStore.defaultMmkv }

    override fun getMac(): String {
        // The ?: "" keeps the return type non-null even if the store hands back null.
        return mmkv.getString("MAC","") ?: ""
    }

    override fun setMac(value: String) {
        mmkv.putString("MAC",value)
    }

    override fun getModel(): String {
        return mmkv.getString("MODEL","") ?: ""
    }

    override fun setModel(value: String) {
        mmkv.putString("MODEL",value)
    }

    override fun getUserId(): String {
        // Passing null as the default and mapping it to "" gives callers the same empty-string
        // result as the MAC and MODEL getters.
        return mmkv.getString("USER_ID",null) ?: ""
    }

    override fun setUserId(value: String) {
        mmkv.putString("USER_ID",value)
    }

    override fun getToken(): String {
        return mmkv.getString("TOKEN",null) ?: ""
    }

    override fun setToken(value: String) {
        mmkv.putString("TOKEN",value)
    }

    override fun getSavedVersionCode(): Int {
        return mmkv.getInt("OLD_VERSION_CODE",0)
    }

    override fun setSavedVersionCode(value: Int) {
        mmkv.putInt("OLD_VERSION_CODE",value)
    }

    override fun getAgreementAgreeTime(): Long {
        // The key name differs from the accessor name; keep the key unchanged or values already
        // stored under it stop being read.
        return mmkv.getLong("AGREEMENT_VERSION",0L)
    }

    override fun setAgreementAgreeTime(value: Long) {
        mmkv.putLong("AGREEMENT_VERSION",value)
    }

    override fun isMangerMode(): Boolean {
        return mmkv.getBoolean("MANAGE_FUNCTION",false)
    }

    override fun setMangerMode(value: Boolean) {
        mmkv.putBoolean("MANAGE_FUNCTION",value)
    }

    override fun getNewVersionCode(): Int {
        return mmkv.getInt("NEW_VERSION_CODE",0)
    }

    override fun setNewVersionCode(value: Int) {
        mmkv.putInt("NEW_VERSION_CODE",value)
    }

    override fun getVipStateRecord(): String {
        return mmkv.getString("SUPPER_VIP_RECORD",null) ?: ""
    }

    override fun setVipStateRecord(value: String) {
        mmkv.putString("SUPPER_VIP_RECORD",value)
    }

    override fun getHaveTipNewVersionCode(): Int {
        return mmkv.getInt("HaveTipChangeVersionCode",0)
    }

    override fun setHaveTipNewVersionCode(value: Int) {
        mmkv.putInt("HaveTipChangeVersionCode",value)
    }


}
