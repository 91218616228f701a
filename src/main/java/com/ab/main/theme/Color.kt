/*
 * Defines four opaque ARGB colors shared by both static color schemes.
 */
package com.ab.main.theme

import androidx.compose.ui.graphics.Color

val ColorPrimary = Color(0xFF009AFF)
val ColorSecondary = Color(0xFF5BB7FD)
val ColorTertiary = Color(0xFF2D78E1)
val ColorBg = Color(0xFFEDEDED)
