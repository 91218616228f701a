/*
 * Converts typed text into superscript or subscript lookalike characters as the user types, and
 * lets the result be copied. The two toggle views set mode. The radio button decides whether a
 * prefix character is added. Every change funnels into updatePreview, which runs
 * transformToUnicode and refreshes the result view and copy button. Copying goes through
 * copyToClipboard, from the copy button or a long press on the input or result view.
 */
package com.ab.main.ui.module.more.characters

import app.core.BaseActivity
import app.core.ScriptMode
import app.core.StringIds
import app.core.ToolbarBinding
import app.core.showToast

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.ab.main.databinding.ActivitySuperiorCharactersBinding

class SuperiorCharactersActivity : BaseActivity() {
    companion object {
        @JvmField val initialCode = 0
    }

    lateinit var binding: ActivitySuperiorCharactersBinding
    /**
     * Read by both updateToggleState and transformToUnicode. It starts as SUPERSCRIPT, so the
     * first preview uses superscript.
     */
    private var mode: ScriptMode = ScriptMode.SUPERSCRIPT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySuperiorCharactersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //标题
        setupToolbar(StringIds.str_menu_title, ToolbarBinding.bind(binding.toolbarLayout.root))

        binding.changeTopTv.setOnClickListener {
            mode = ScriptMode.SUPERSCRIPT
            updateToggleState()
            updatePreview()
        }
        binding.changeBottomTv.setOnClickListener {
            mode = ScriptMode.SUBSCRIPT
            updateToggleState()
            updatePreview()
        }

        // Highlights the default mode before any toggle is clicked.
        updateToggleState()

        binding.yesRadio.setOnCheckedChangeListener { _, _ -> updatePreview() }

        binding.inputMobileEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updatePreview()
            }
        })

        // 复制
        binding.copyWechatIdTv.setOnClickListener {
            copyToClipboard(binding.resultTv.text?.toString())
        }

        // Returning true marks the long press as handled, so the field's own long-press handling
        // does not run.
        binding.inputMobileEt.setOnLongClickListener {
            copyToClipboard(binding.resultTv.text?.toString())
            true
        }
        val longPressCopyResult: (View) -> Boolean = {
            copyToClipboard(binding.resultTv.text?.toString())
            true
        }
        binding.resultTv.setOnLongClickListener(longPressCopyResult)

        // Initial pass, so with empty input the result view starts hidden and the copy button
        // disabled.
        updatePreview()
    }

    /**
     * Null or empty text only shows an error toast and leaves the clipboard unchanged. Otherwise
     * it stores a plain-text clip with a null label.
     */
    fun copyToClipboard(transformed: String?) {
        if (TextUtils.isEmpty(transformed)) {
            showToast(StringIds.str_error6, false)
            return
        }
        val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText(null, transformed))
        showToast(StringIds.str_tip1, false)
    }

    private fun updateToggleState() {
        binding.changeTopTv.isSelected = mode == ScriptMode.SUPERSCRIPT
        binding.changeBottomTv.isSelected = mode == ScriptMode.SUBSCRIPT
    }

    /**
     * transformed is empty only for empty input. In that case the result view is GONE and the copy
     * button is disabled and dimmed to 0.38 alpha.
     */
    fun updatePreview() {
        val raw = binding.inputMobileEt.text?.toString().orEmpty()
        val transformed = transformToUnicode(raw, mode, binding.yesRadio.isChecked)
        val hasContent = transformed.isNotEmpty()
        binding.resultTv.visibility = if (hasContent) View.VISIBLE else View.GONE
        binding.resultTv.text = transformed
        binding.copyWechatIdTv.isEnabled = hasContent
        binding.copyWechatIdTv.alpha = if (hasContent) 1f else 0.38f
    }

    fun transformToUnicode(input: String, mode: ScriptMode, withPrefix: Boolean): String {
        // Returns before the prefix is added, so an empty field never yields a prefix-only result.
        if (input.length == 0) {
            return ""
        }
        val targetChars = if (mode == ScriptMode.SUPERSCRIPT) "⁰¹²³⁴⁵⁶⁷⁸⁹ᵃᵇᶜᵈᵉᶠᵍʰⁱʲᵏˡᵐⁿᵒᵖqʳˢᵗᵘᵛʷˣʸᶻᴬᴮCᴰᴱFᴳᴴᴵᴶᴷᴸᴹᴺᴼᴾQᴿSᵀᵁⱽᵂXYZ" else "₀₁₂₃₄₅₆₇₈₉ₐbcdₑfgₕᵢⱼₖₗₘₙₒₚqᵣₛₜᵤᵥwₓyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
        val builder = StringBuilder()
        if (withPrefix) {
            builder.append("℡")
        }
        // Each ASCII digit or letter is replaced by the character at the same position in the target set
        for (ch in input) {
            // The source alphabet has 62 characters: digits, then lowercase, then uppercase. For
            // "Hi!", 'H' is index 43 and 'i' is index 18. '!' gives -1 and is copied unchanged, as
            // are spaces and non-ASCII characters.
            val index = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(ch)
            if (index >= 0) {
                // Each target set must have at least as many characters as the source alphabet, or
                // a high index such as 61 for 'Z' would fall outside it.
                builder.append(targetChars[index])
            } else {
                builder.append(ch)
            }
        }
        return builder.toString()
    }
}
