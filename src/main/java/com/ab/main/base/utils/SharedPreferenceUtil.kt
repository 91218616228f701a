package com.ab.main.base.utils

import android.text.TextUtils
import com.ab.main.base.application.BaseApplication

/**
 * Thin wrapper over BaseApplication.mmkv. Each getter returns a fixed default when the key is
 * absent: "", false, 0L, 0 or 0f.
 */
object SharedPreferenceUtil {

    fun push(key: String, value: String) {
        val r = BaseApplication.mmkv
        r.putString(key, value)
    }
    fun push(key: String, value: Long) {
        val r = BaseApplication.mmkv
        r.putLong(key, value)
    }
    fun push(key: String, value: Boolean) {
        val r = BaseApplication.mmkv
        r.putBoolean(key, value)
    }
    fun push(key: String, value: Int) {
        val r = BaseApplication.mmkv
        r.putInt(key, value)
    }
    fun push(key: String, value: Float) {
        val r = BaseApplication.mmkv
        r.putFloat(key, value)
    }

    fun getValue(key: String): String {
        val r = BaseApplication.mmkv
        val v = r.getString(key, "")
        // A missing value and a stored null both come back as "", so containsKey is the only way
        // to tell absent from empty.
        return if (TextUtils.isEmpty(v)) "" else v!!
    }

    fun containsKey(key:String): Boolean {
        val r = BaseApplication.mmkv
        return r.containsKey(key)
    }

    fun getValueBoolean(key: String, defValue: Boolean = false): Boolean {
        val r = BaseApplication.mmkv
        return r.getBoolean(key, defValue)
    }

    fun getValueLong(key: String): Long {
        val r = BaseApplication.mmkv
        return r.getLong(key, 0L)
    }

    fun getValueInt(key: String): Int {
        val r =BaseApplication.mmkv
        return r.getInt(key, 0)
    }

    fun getValueFloat(key: String): Float {
        val r =BaseApplication.mmkv
        return r.getFloat(key, 0.toFloat())
    }

    fun remove(key: String) {
        BaseApplication.mmkv.removeValueForKey(key)
    }

    /**
     * Clears every key in this mmkv instance, not only the ones this object wrote.
     */
    fun removeAll(){
        BaseApplication.mmkv.clearAll()
    }

}
