/*
 * Chooses a Material 3 color scheme and wraps the given composable content in MaterialTheme, using
 * that scheme and the shared Typography. A wallpaper-based dynamic scheme is used when
 * dynamicColor is on and the device runs Android 12 or later; otherwise one of two static schemes
 * built from the same four colors is used.
 */
package com.ab.main.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * Same four colors as the light scheme, so the two static schemes differ only in the Material
 * defaults for the other roles.
 */
private val DarkColorScheme = darkColorScheme(
    primary = ColorPrimary,
    secondary = ColorSecondary,
    tertiary = ColorTertiary,
    background = ColorBg
)

private val LightColorScheme = lightColorScheme(
    primary = ColorPrimary,
    secondary = ColorSecondary,
    tertiary = ColorTertiary,
    background = ColorBg
)

/** app 主题样式
*  @param darkTheme 是否是暗黑主题
*  @param dynamicColor 是否启用 Dynamic Color (壁纸主题色)
*/
@Composable
fun MyApplicationTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    // Dynamic color is available on Android 12+
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    val colorScheme: ColorScheme = when {
        // Example: darkTheme true on API 30 fails this check and falls through to DarkColorScheme.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
        content = content
    )
}
