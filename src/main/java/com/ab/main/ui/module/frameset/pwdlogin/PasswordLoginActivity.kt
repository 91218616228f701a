/*
 * Shows a phone-number-and-password sign-in screen. The confirm click passes both fields and the
 * agreement checkbox state to PasswordLoginViewModel. Its passwordLoginLiveData result is handed
 * to AdapterCallback. Touch and click handlers hide the soft keyboard, and a checkbox switches the
 * password between masked and visible text.
 */
package com.ab.main.ui.module.frameset.pwdlogin

import app.core.AdapterCallback
import app.core.AgreementHelper.bindAgreement as setupAgreement
import app.core.BaseActivity
import app.core.PasswordLoginViewModel

import android.graphics.Rect
import android.os.Bundle
import android.text.InputType
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.activity.viewModels
import com.ab.main.databinding.ActivityLoginInputBinding as FeedbackBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PasswordLoginActivity : BaseActivity() {

    lateinit var binding: FeedbackBinding

    internal val viewModel: PasswordLoginViewModel by viewModels()

    /**
     * Sees every touch before child views do. On ACTION_DOWN outside the focused EditText, it
     * clears focus and hides the keyboard, then still passes the event on.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                // The global visible rect is in screen coordinates, matching rawX/rawY, so the hit
                // test compares like with like.
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                    (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be assigned here before any listener below reads it.
        binding = FeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isLoginPage = true

        initToolbar("", binding.titleBarLayout)

        //用户协议
        setupAgreement(binding.agreementLL, binding.checkbox, this)

        // Observing with the activity as owner stops results from being delivered after the screen
        // is destroyed.
        viewModel.passwordLoginLiveData.observe(this) {
            AdapterCallback(19, this).invoke(it)
        }

        binding.confirmTv.setOnClickListener {
            val phoneNum = binding.userIdEt.text.toString()
            val password = binding.pwdEt.text.toString()
            viewModel.passwordLogin(this, phoneNum, password, binding.checkbox.isChecked)
        }

        binding.showPwdCb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.pwdEt.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                binding.pwdEt.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            // Puts the cursor back at the end of the text after the input type change.
            binding.pwdEt.setSelection(binding.pwdEt.text.toString().length)
        }

        // 点击空白区域关闭输入框键盘
        binding.root.setOnClickListener {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    companion object {

        @JvmField
        val INITIAL_VALUE = 0
    }

}
