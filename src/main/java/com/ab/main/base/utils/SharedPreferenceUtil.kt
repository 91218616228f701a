/*
 * Each method first asks MmkvStore.storeFor for the instance that holds the key, then reads,
 * writes or removes the key there.
 */
package com.ab.main.base.utils

import android.text.TextUtils
import app.core.MmkvStore

/**
 * Thin wrapper over MmkvStore (a session key such as USER_ID or TOKEN lives in the session store). Each getter returns a fixed default when the key is
 * absent: "", false, 0L, 0 or 0f.
 */
object SharedPreferenceUtil {

    fun push(key: String, value: String) {
        val r = MmkvStore.storeFor(key)
        r.putString(key, value)
    }
    fun push(key: String, value: Long) {
        val r = MmkvStore.storeFor(key)
        r.putLong(key, value)
    }
    fun push(key: String, value: Boolean) {
        val r = MmkvStore.storeFor(key)
        r.putBoolean(key, value)
    }
    fun push(key: String, value: Int) {
        val r = MmkvStore.storeFor(key)
        r.putInt(key, value)
    }
    fun push(key: String, value: Float) {
        val r = MmkvStore.storeFor(key)
        r.putFloat(key, value)
    }

    fun getValue(key: String): String {
        val r = MmkvStore.storeFor(key)
        val v = r.getString(key, "")
        // getString may yield null. isEmpty catches both null and "", so callers never see null
        // and the !! runs only on a non-empty value.
        return if (TextUtils.isEmpty(v)) "" else v!!
    }

    fun containsKey(key:String): Boolean {
        val r = MmkvStore.storeFor(key)
        return r.containsKey(key)
    }

    /**
     * Unlike the other getters, this one lets the caller override the default for a missing key.
     */
    fun getValueBoolean(key: String, defValue: Boolean = false): Boolean {
        val r = MmkvStore.storeFor(key)
        return r.getBoolean(key, defValue)
    }

    fun getValueLong(key: String): Long {
        val r = MmkvStore.storeFor(key)
        return r.getLong(key, 0L)
    }

    fun getValueInt(key: String): Int {
        val r = MmkvStore.storeFor(key)
        return r.getInt(key, 0)
    }

    fun getValueFloat(key: String): Float {
        val r = MmkvStore.storeFor(key)
        return r.getFloat(key, 0.toFloat())
    }

    fun remove(key: String) {
        MmkvStore.storeFor(key).removeValueForKey(key)
    }

    fun removeAll(){
        // Clears only MmkvStore.defaultMmkv, so a key that storeFor keeps in a different instance
        // is not cleared here; remove(key) goes through storeFor and reaches it.
        MmkvStore.defaultMmkv.clearAll()
    }

}
