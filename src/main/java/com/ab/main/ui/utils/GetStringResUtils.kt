package com.ab.main.ui.utils

import com.ab.main.app.CxwkApplication
import kotlin.random.Random

/** String resources of the running application, and random numbers and letters. */
object GetStringResUtils {
    fun get(resId: Int, vararg args: Any?): String = CxwkApplication.instance!!.getString(resId, *args)

    /** A random number from min to max, both included. */
    fun getRandom(min: Long, max: Long): Long = Random.nextLong(min, max + 1)

    fun getRandomString(length: Long): String {
        val letters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
        return (1..length).map { letters[Random.nextInt(letters.length)] }.joinToString("")
    }
}
