/*
 * Tells whether a string is a plain decimal number with no leading zeros.
 */
package com.ab.main.ui.utils

import android.text.TextUtils
import java.util.regex.Pattern

object NumberUtil {


    fun isNumeric(str: String?): Boolean {
        if (TextUtils.isEmpty(str)) return false
        val matcher = Pattern.compile("^-?[1-9]\\d*$").matcher(str!!)
        val isValidInt = matcher.find()
        // This pattern covers decimals and zero: "0", "0.5" and "5." match, while "007", ".5" and
        // "1e5" fail both patterns.
        val isValidDouble = Pattern.compile("^-?([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)$").matcher(str).find()
        return isValidInt || isValidDouble
    }
}
