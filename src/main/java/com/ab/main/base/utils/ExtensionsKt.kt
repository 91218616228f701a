/*
 * Converts dp to pixels using the system display metrics rather than a Context's; at density 2.75,
 * 10.dp is 27.5f.
 */
@file:JvmName("ExtensionsKt")

package com.ab.main.base.utils

import android.content.res.Resources
import android.util.TypedValue

val Float.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

val Int.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics)

@JvmName("dpOf")
fun Int.getDp(): Float = dp
