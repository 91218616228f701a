/*
 * Converts a TtsSpec's locales into one LocaleList, in the same order, and either wraps it in a
 * LocaleSpan or sets it as a paint's text locales.
 */
package app.core

import android.os.LocaleList
import android.text.TextPaint as StyledTextPaint
import android.text.style.LocaleSpan

object LocaleSpanHelper {

    fun toLocaleSpan(spec: TtsSpec): Any {
        return LocaleSpan(
            LocaleList(*spec.locales.map { it.locale.locale }.toTypedArray())
        )
    }

    fun applyTextLocales(textPaint: StyledTextPaint, spec: TtsSpec) {
        textPaint.textLocales = LocaleList(
            *spec.locales.map { it.locale.locale }.toTypedArray()
        )
    }
}
