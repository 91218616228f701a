/*
 * Shows one chat voice clip with its duration, a play toggle, a delete button and, for one source
 * type, a tinted icon. A tap on the clip runs a three-step countdown in tipTv, builds a playable
 * file from the clip if needed and plays it. Player progress callbacks drive the progress bar, the
 * animation and the checkbox. countdownToken is bumped on every tap, so a newer tap cancels a
 * countdown that is still pending. Delete first stops any playback, then forwards the click to the
 * listener.
 */
package com.ab.main.ui.module.export.old.adapter

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.ab.main.R
import com.ab.main.base.adapter.BaseViewHolder
import com.ab.main.base.database.entity.ChatVoiceEntity
import com.ab.main.base.utils.toast
import com.ab.main.base.utils.file.FileUtils
import com.ab.main.base.vo.ClickVo
import com.ab.main.ui.common.CommonContent
import com.ab.main.ui.module.export.old.operation.search.DecodeVoiceDataUtil
import com.ab.main.ui.utils.CheckPCMEnableUtil
import com.ab.main.ui.utils.DelayedUtil
import com.ab.main.ui.utils.GetStringResUtils
import com.ab.main.ui.utils.MyAudioPlayerUtil
import com.ab.main.ui.utils.SNUtil
import com.ab.main.ui.utils.android11file.Android11DataUtil
import java.util.regex.Pattern

class ForwardPlayViewHolder(private val mActivity: Activity, itemView: View) :
    BaseViewHolder(itemView) {

    private var animationDrawable: AnimationDrawable? = null
    private var countdownToken = 0

    var playCheckBox: CheckBox = findView(R.id.playCheckBox)
    var progressBar: ProgressBar = findView(R.id.progressBar)
    var deleteIv: ImageView = findView(R.id.deleteIv)
    var durationTv: TextView = findView(R.id.durationTv)
    var voiceAnimIv: ImageView = findView(R.id.voiceAnimIv)
    var voiceRl: View = findView(R.id.voiceRl)
    var tipTv: TextView = findView(R.id.tipTv)
    var nameTv: TextView = findView(R.id.nameTv)
    var iconIv: ImageView = findView(R.id.iconIv)
    override fun bindViewHolder(any: Any) {
        // This is a var because the decode callback swaps in the decoded entity, and the click
        // lambdas below capture this variable, so they see the replacement.
        var vo: ChatVoiceEntity = any as ChatVoiceEntity
        if (TextUtils.isEmpty(vo.duration)) {
            DecodeVoiceDataUtil.INSTANCE.decodeFileIO(
                mActivity,
                vo,
                absoluteAdapterPosition
            ) { dataVo, _ ->
                vo = dataVo
                initDuration(dataVo)
            }
        } else {
            initDuration(vo)
        }
        // Copies every checked change into the entity, including the changes made by itemStatePlay
        // and itemStateStop.
        playCheckBox.setOnCheckedChangeListener { _, isChecked ->
            vo.isCheck = isChecked
        }
        voiceRl.setOnClickListener {
            // The toggle comes first because clickPlayVoice reads the new checked state to choose
            // between starting and stopping.
            playCheckBox.isChecked = !playCheckBox.isChecked
            clickPlayVoice(vo)
        }
        deleteIv.setOnClickListener {
            // A visible progress bar means this clip is playing, so the simulated tap unchecks it
            // and stops playback before the delete is reported.
            if (progressBar.visibility == View.VISIBLE) {
                voiceRl.performClick()
            }
            listener?.invoke(ClickVo().apply {
                this.position = adapterPosition
                this.clickView = it
                this.any = vo
            })
        }
        if (CommonContent.ChatVoiceSource.SOURCE_WECHAT?.let {
                vo.sourceType == it
            } == true) {
            iconIv.setImageResource(R.drawable.img_float_icon)
            val pattern = """^([0-9a-fA-F]{6}|[0-9a-fA-F]{3})$"""
            if (Pattern.matches(pattern, vo.friendId)) {
                // A three-digit id is expanded by doubling each digit, so a1f becomes aa11ff and
                // the tint is #75aa11ff, where the leading 75 is the alpha byte of the #AARRGGBB
                // form.
                val hex = if (vo.friendId.length == 3) vo.friendId.map { "$it$it" }.joinToString("") else vo.friendId
                iconIv.setColorFilter(Color.parseColor("#75$hex"))
            } else {
                iconIv.setColorFilter(Color.parseColor("#75ffffff"))
            }
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun initDuration(vo: ChatVoiceEntity) {
        durationTv.text = vo.duration + "\""
    }

    private fun clickPlayVoice(vo: ChatVoiceEntity) {
        // Invalidates any pending countdown step, because each step only proceeds while its
        // captured token still matches.
        countdownToken++
        if (playCheckBox.isChecked) {
            MyAudioPlayerUtil.stop()
            time(3, vo)
        } else {
            tipTv.visibility = View.INVISIBLE
            MyAudioPlayerUtil.stop()
        }
    }

    // Shows a countdown in tipTv, then starts playback
    @SuppressLint("SetTextI18n")
    private fun time(count: Int, vo: ChatVoiceEntity) {
        // With count 3 the tip shows 3, 2 and 1, each 400 ms apart, and about 1.2 s after the tap
        // the count reaches 0 and playback starts.
        if (count > 0) {
            tipTv.visibility = View.VISIBLE
            tipTv.text = count.toString()
            ObjectAnimator.ofFloat(tipTv, "alpha", 0f, 1f).apply {
                duration = 300
            }.start()
            val token = countdownToken
            DelayedUtil().postDelayed(400) {
                if (token == countdownToken) {
                    time(count - 1, vo)
                }
            }
            return
        } else {
            tipTv.visibility = View.INVISIBLE
        }
        play(vo)
    }

    @SuppressLint("SetTextI18n")
    private fun play(vo: ChatVoiceEntity) {
        // Conversion runs only when enabledPath is missing, so later plays reuse that file, and an
        // existing pcmPath also skips the copy step.
        if (!FileUtils.exist(vo.enabledPath)) {
            try {
                if (!FileUtils.exist(vo.pcmPath)) {
                    // If nothing exists at the copied path, an error tip is shown; otherwise the
                    // copy is converted into pcmPath, and later pcmPath is converted into
                    // enabledPath.
                    val copySilkPath = Android11DataUtil.copyVoice(
                        mActivity,
                        vo = vo
                    )
                    if (!FileUtils.exist(copySilkPath)) {
                        playErrorTip()
                        return
                    }
                    CheckPCMEnableUtil.silk2pcm(
                        copySilkPath, vo.pcmPath
                    )
                }
                if (!FileUtils.exist(vo.pcmPath)) {
                    playErrorTip()
                    return
                }
                SNUtil.pcm2mp3(vo.pcmPath, vo.enabledPath)
            } catch (e: Exception) {
                playErrorTip()
                e.printStackTrace()
                return
            }

        }
        if (!FileUtils.exist(vo.enabledPath)) {
            playErrorTip()
            return
        }
        MyAudioPlayerUtil.play(vo.enabledPath) {
            // Progress is shown in percent and duration is in seconds, so with duration 10 and a
            // callback value of 2500 the bar shows 25; a zero duration divides by 1 instead.
            val duration = vo.duration!!.toInt() * 1000
            val t = if (duration == 0) 1 else duration
            progressBar.progress = (it * 100) / t
            // The value -1 marks the end of playback, and integer division also gives progress 0
            // there, since -100 / 10000 is 0.
            if (it == -1) {
                itemStateStop()
            } else {
                itemStatePlay()
            }
        }
    }

    private fun playErrorTip() {
        GetStringResUtils.get(R.string.str_play_error_tip).toast()
        MyAudioPlayerUtil.stop()
    }

    internal fun itemStatePlay() {
        playCheckBox.isChecked = true
        progressBar.visibility = View.VISIBLE
        playAnimSet(true)
    }

    private fun playAnimSet(type: Boolean) {
        if (type) {
            // itemStatePlay runs on each progress callback, so an animation that is already
            // running is left alone rather than restarted.
            if (animationDrawable != null && animationDrawable!!.isRunning) {
                return
            }
            voiceAnimIv.setImageResource(R.drawable.anim_voice_left_icon)
            animationDrawable = (voiceAnimIv.drawable as AnimationDrawable)
            animationDrawable!!.start()
        } else {
            animationDrawable?.stop()
            voiceAnimIv.setImageResource(R.drawable.img_voice_gray)
        }
    }

    internal fun itemStateStop() {
        playCheckBox.isChecked = false
        progressBar.visibility = View.INVISIBLE
        playAnimSet(false)
    }

}
