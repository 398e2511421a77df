/*
 * Wraps the app's default SharedPreferences, fetched from App.getInstance() on each call, so all
 * methods share one key-value store and App must be ready first. Writes use an editor finished
 * with apply(), which updates memory at once and saves to disk in the background. Reads return the
 * caller's default when a key is absent.
 */
package com.torroria.ylgj.android.util

import android.preference.PreferenceManager
import com.torroria.app.App

object SpUtils {
    /**
     * 保存字符串数据
     */
    fun saveOrUpdate(key: String, str: String) {
        PreferenceManager.getDefaultSharedPreferences(App.getInstance())
                .edit()
                .putString(key, str)
                .apply()
    }

    /**
     * 存储整型数据
     */
    fun saveOrUpdate(key: String, integer: Int) {
        PreferenceManager.getDefaultSharedPreferences(App.getInstance())
                .edit()
                .putInt(key, integer).apply()
    }

    /**
     * 保存浮点型数据
     */
    fun saveOrUpdate(key: String, number: Float) {
        PreferenceManager.getDefaultSharedPreferences(App.getInstance())
                .edit()
                .putFloat(key, number).apply()
    }

    /**
     * 保存布尔类型数据
     */
    fun saveOrUpdate(key: String, bool: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(App.getInstance())
                .edit()
                .putBoolean(key, bool).apply()
    }


    /**
     * 取字符串，取不到时返回空字符串
     */
    fun getString(key: String, defaultString: String): String {
        // The platform getter is typed nullable, so the elvis keeps this return non-null.
        return PreferenceManager.getDefaultSharedPreferences(App.getInstance())
                .getString(key, defaultString) ?: ""
    }

    /**
     * 取布尔类型数据
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = PreferenceManager
            .getDefaultSharedPreferences(App.getInstance())
            .getBoolean(key, defaultValue)

    /**
     * Reading a key that was stored under another type throws ClassCastException instead of
     * returning the default.
     */
    fun getInt(key: String, `val`: Int): Int = PreferenceManager.getDefaultSharedPreferences(App.getInstance())
            .getInt(key, `val`)

    /**
     * The default arrives as Int and is widened, so 3 becomes 3.0f.
     */
    fun getFloat(key: String, `val`: Int): Float = PreferenceManager
            .getDefaultSharedPreferences(App.getInstance())
            .getFloat(key, `val`.toFloat())

    /**
     * 清空一项数据
     */
    fun clear(key: String) {
        PreferenceManager.getDefaultSharedPreferences(App.getInstance())
                .edit()
                .remove(key)
                .apply()
    }

    /**
     * 清空所有数据
     */
    fun clear() {
        // Removes every key in the default preferences file, including keys written outside this
        // object.
        PreferenceManager.getDefaultSharedPreferences(App.getInstance())
                .edit()
                .clear()
                .apply()
    }

}
