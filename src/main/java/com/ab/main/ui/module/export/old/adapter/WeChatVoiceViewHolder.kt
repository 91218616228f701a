/*
 * Shows one chat voice record in a list row (source icon, name, times, a duration-sized bubble and
 * a selection checkbox) and plays it when the bubble is tapped. Binding stores the
 * ChatVoiceEntity, restores the playing animation by comparing its playable path with the shared
 * companion field, and fills the duration either directly or after an asynchronous decode. Tapping
 * stops the shared player, then on a background thread reuses an existing playable file or
 * rebuilds it: copy the source, silk2pcm to PCM, then FFmpeg from PCM to the playable path.
 * Success and error both return to the UI thread to swap the progress bar back for the voice icon.
 */
package com.ab.main.ui.module.export.old.adapter

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.core.DisplayUtils as DensityUtil
import com.ab.main.R
import com.ab.main.app.CxwkApplication
import com.ab.main.base.adapter.BaseViewHolder
import com.ab.main.base.database.entity.ChatVoiceEntity
import com.ab.main.base.utils.threadIO
import com.ab.main.base.utils.toast
import com.ab.main.base.utils.ui
import com.ab.main.base.utils.file.FileUtils
import com.ab.main.base.vo.ClickVo
import com.ab.main.ui.common.CommonContent
import com.ab.main.ui.module.export.old.operation.search.DecodeVoiceDataUtil
import com.ab.main.ui.utils.ChatRowVoicePlayer
import com.ab.main.ui.utils.CheckPCMEnableUtil
import com.ab.main.ui.utils.android11file.Android11DataUtil
import com.ab.main.ui.utils.ffmpeg.FFmpegUtil
import java.io.File
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WeChatVoiceViewHolder(val activity: Activity, itemView: View) : BaseViewHolder(itemView) {
    var timeTv: TextView //record time show in bottom text.
    var nameTv: TextView
    var durationTv: TextView //voice  time long
    var timeShowTv: TextView //time show  (top/above the chat item)
    var iconIv: ImageView //head icon.
    var touchIv: ImageView //touch icon.
    var voiceRl: View
    var voiceAnimIv: ImageView //voice playing anim.
    var timeTipLL: View
    var voiceLoadingPb: ProgressBar //is decoding show this.
    private var checkBox: CheckBox

    companion object {
        /**
         * Shared by every holder: the playable path now being played, set in playVoice and cleared
         * when playback ends, so a recycled holder bound to that entity restarts its animation.
         */
        var PLAYING_POSITION_PATH = ""
    }


    init {
        timeTv = findView(R.id.titleTv)
        nameTv = findView(R.id.nameTv)
        durationTv = findView(R.id.durationTv)
        timeShowTv = findView(R.id.timeShowTv)
        iconIv = findView(R.id.iconIv)
        touchIv = findView(R.id.touchIv)
        voiceRl = findView(R.id.voiceRl)
        voiceAnimIv = findView(R.id.voiceAnimIv)
        timeTipLL = findView(R.id.timeTipLL)
        voiceLoadingPb = findView(R.id.voiceLoadingPb)
        checkBox = findView(R.id.checkbox)
    }

    private var animationDrawable: AnimationDrawable? = null
    /**
     * Replaced on every bind; the click listeners read it at click time, so they act on the entity
     * currently shown.
     */
    private lateinit var voiceVo: ChatVoiceEntity

    override fun bindViewHolder(any: Any) {
        voiceVo = any as ChatVoiceEntity
        checkIsPlaying()
        baseShow()
        initClickEvent()
        try {
            // An empty or "0" duration is treated as unknown and filled by an asynchronous decode;
            // the callback gets back the position captured here, which getDurationThenShow checks.
            if (TextUtils.isEmpty(voiceVo.duration) || voiceVo.duration == "0") {
                DecodeVoiceDataUtil.INSTANCE.decodeFileIO(activity, voiceVo, absoluteAdapterPosition) { voiceData, position ->
                    getDurationThenShow(voiceData, position)
                }
            } else {
                getDurationThenShow(voiceVo, absoluteAdapterPosition)
            }
        } catch (e: Exception) {
            // Only exceptions thrown while starting the decode or while parsing a stored duration
            // reach this catch.
            toast(activity.getString(R.string.str_decode_error))
            e.printStackTrace()
        }
    }

    private fun initClickEvent() {
        voiceRl.setOnClickListener {
            // The player tracks items by adapter position: tapping the item that is playing stops
            // it, and any other tap stops whatever plays and starts this one.
            if (ChatRowVoicePlayer.instance.isPlaying && ChatRowVoicePlayer.instance.currentPlayingId == absoluteAdapterPosition) {
                ChatRowVoicePlayer.instance.stop()
            } else {
                ChatRowVoicePlayer.instance.stop()
                //show loading  anim view.
                voiceLoadingPb.visibility = View.VISIBLE
                voiceLoadingPb.progress = 10
                voiceAnimIv.visibility = View.INVISIBLE
                threadIO {
                    try {
                        //check silk source file exits.
                        if (Android11DataUtil.exist(activity, voiceVo.sourcePath)) {
                            //decode  silk source file then (pcm) copy it to sdcard.
                            if (!Android11DataUtil.exist(activity, voiceVo.enabledPath)) {
                                // No playable file yet, so build it from the source.
                                decodeAudioFile()
                            } else {
                                //if mp3 path is error.
                                if (File(voiceVo.enabledPath).length() < 200) {
                                    FileUtils.delete(voiceVo.enabledPath)
                                    FileUtils.delete(voiceVo.pcmPath)
                                    decodeAudioFile()
                                } else {
                                    //mp3 enabled , play it.
                                    decodeMp3Success()
                                }
                            }
                        } else {
                            // The source file is gone, so there is nothing to decode.
                            playError(R.string.str_error3)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        playError(R.string.str_decode_error)
                    }
                }
            }
        }

        //item click ,check
        rootView.setOnClickListener {
            // Only in selection mode does tapping the row toggle the checkbox, which then runs the
            // checked-change listener below.
            if (voiceVo.isSelectState) {
                checkBox.isChecked = !checkBox.isChecked
            }
        }

        // Returning false reports the long press as not consumed.
        rootView.setOnLongClickListener { v -> longClick(v); false }

        voiceRl.setOnLongClickListener { v -> longClick(v); false }

        // Writes the new state back to the entity and reports the view, position and state through
        // the shared listener.
        checkBox.setOnCheckedChangeListener { b, isChecked ->
            voiceVo.isCheck = isChecked
            if (listener != null) {
                listener?.invoke(ClickVo().apply {
                    clickView = b
                    position = absoluteAdapterPosition
                    type = voiceVo.isCheck
                })
            }
        }

        //touch icon click
        touchIv.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                // Pressing the handle starts a drag through dragListener; returning false leaves
                // the touch unconsumed.
                dragListener?.invoke(this)
            }
            false
        }
    }

    /**
     * base show data to view.
     */
    private fun baseShow() {
        //head icon
        when (voiceVo.sourceType) {
            CommonContent.ChatVoiceSource.SOURCE_WECHAT -> {
                iconIv.setImageResource(R.drawable.img_def_head_circular_bead)
                //match hex color.
                if (Pattern.matches("^([0-9a-fA-F]{6}|[0-9a-fA-F]{3})$", voiceVo.friendId)) {
                    // A three-digit id is widened by doubling each character, e.g. "a1f" becomes
                    // "aa11ff", so it parses as "#75aa11ff" with alpha 0x75.
                    val hex = if (voiceVo.friendId.length == 3) voiceVo.friendId.map { "$it$it" }.joinToString("") else voiceVo.friendId
                    iconIv.setColorFilter(Color.parseColor("#75$hex"))
                } else {
                    // Ids that are not hex colors get white at the same alpha.
                    iconIv.setColorFilter(Color.parseColor("#75ffffff"))
                }
            }
            CommonContent.ChatVoiceSource.SOURCE_WECHAT_COLLECT -> {
                iconIv.setImageResource(R.drawable.img_wechat_collection)
            }
            CommonContent.ChatVoiceSource.SOURCE_QQ, CommonContent.ChatVoiceSource.SOURCE_QQ_COLLECT -> {
                iconIv.setImageResource(R.drawable.img_qq_icon)
            }
            CommonContent.ChatVoiceSource.SOURCE_TIM, CommonContent.ChatVoiceSource.SOURCE_TIM_COLLECT -> {
                iconIv.setImageResource(R.drawable.img_tim_icon)
            }
        }
        //friend nick name.
        nameTv.text = voiceVo.friendId
        //base data set.
        checkBox.isChecked = voiceVo.isCheck
        //show time tip
        if (voiceVo.showTimeTip) {
            timeTipLL.visibility = View.VISIBLE
            timeShowTv.text = voiceVo.createTimeGroup
        } else {
            timeTipLL.visibility = View.GONE
        }
        //set create time desc.
        timeTv.text = voiceVo.createTimeDesc
        //select or normal show different view.
        if (voiceVo.isSelectState) {
            checkBox.visibility = View.VISIBLE
            touchIv.visibility = View.VISIBLE
        } else {
            checkBox.visibility = View.GONE
            touchIv.visibility = View.GONE
        }
        // Runs last, so a nonzero wechatPosition hides the time tip even when showTimeTip is set.
        if (voiceVo.wechatPosition != 0) {
            timeTipLL.visibility = View.GONE
        }
    }


    /**
     * Also reached from the decode callback, so its result is shown only if the holder still sits
     * at that position.
     */
    private fun getDurationThenShow(voiceData: ChatVoiceEntity, position: Int) {
        //Ignore results meant for a position this holder no longer shows.
        if (position != absoluteAdapterPosition) return
        // The width below is derived from the same duration string, read as whole seconds.
        durationTv.text = timeFormat(voiceData.duration)
        //set length
        setVoiceLayoutLength(if (TextUtils.isEmpty(voiceData.duration)) 0 else Integer.parseInt(voiceData.duration))
    }

    /**
     * decode silk file.
     */
    internal fun decodeAudioFile() {
        try {
            // A PCM file under 200 bytes is deleted so the next check decodes again instead of
            // converting it.
            if (FileUtils.exist(voiceVo.pcmPath) && File(voiceVo.pcmPath).length() < 200) {
                FileUtils.delete(voiceVo.pcmPath)
            }
            //if pcm exist don't repeat decode.
            if (FileUtils.exist(voiceVo.pcmPath)) {
                pcm2Mp3()
            } else {
                val copyPath = Android11DataUtil.copyVoice(activity, voiceVo)
                //check copy is success.
                if (FileUtils.exist(copyPath)) {
                    // A result of -99 is handled as failure, 0 as PCM written, and any other value
                    // leads to playing the copied file directly.
                    val decodeResult = CheckPCMEnableUtil.silk2pcm(copyPath, voiceVo.pcmPath)
                    when {
                        decodeResult != -99 -> {
                            when {
                                decodeResult != 0 -> {
                                    // Stored on the entity, so later taps find this path and skip
                                    // decoding.
                                    voiceVo.enabledPath = copyPath
                                    decodeMp3Success()
                                }
                                else -> {
                                    //decode success.
                                    pcm2Mp3()
                                }
                            }
                        }
                        else -> {
                            //decode error
                            playError()
                        }
                    }
                } else {
                    //copy error
                    playError()
                }
            }
        } catch (e: Exception) {
            playError()
            e.printStackTrace()
        }

    }

    private fun pcm2Mp3() {
        // Paths are read before launching so the coroutine converts the files chosen now.
        val pcmPath = voiceVo.pcmPath
        val mp3Path = voiceVo.enabledPath
        GlobalScope.launch(Dispatchers.IO) {
            // Blocks the IO thread until the conversion returns; on success the UI part plays the
            // result, otherwise playError posts its own UI update.
            val convertResult = FFmpegUtil.pcm2Mp3(pcmPath, mp3Path)
            if (convertResult) ui {
                voiceLoadingPb.visibility = View.INVISIBLE
                voiceAnimIv.visibility = View.VISIBLE
                playVoice(mp3Path)
            } else playError()
        }
    }

    /**
     * Callable from a background thread; the ui block moves the view changes and playback onto the
     * UI thread.
     */
    internal fun decodeMp3Success() {
        ui {
            voiceLoadingPb.visibility = View.INVISIBLE
            voiceAnimIv.visibility = View.VISIBLE
            playVoice(voiceVo.enabledPath)
        }
    }

    /**
     * Defaults to the generic play-error text; callers pass a more specific string when they know
     * the cause.
     */
    internal fun playError(errorTip: Int = R.string.str_play_error_tip) {
        ui {
            voiceLoadingPb.visibility = View.INVISIBLE
            voiceAnimIv.visibility = View.VISIBLE
            toast(errorTip)
        }
    }

    private fun playVoice(enablePlayPath: String) {
        // A missing file at this point counts as a playback failure rather than a silent no-op.
        if (!FileUtils.exist(enablePlayPath)) {
            playError()
            return
        }
        PLAYING_POSITION_PATH = enablePlayPath
        playAnimSet(true)
        // The completion callback stops the animation, restores the grey icon and clears the
        // shared path so no rebound holder still animates.
        ChatRowVoicePlayer.instance.play(absoluteAdapterPosition, enablePlayPath) {
            animationDrawable?.stop()
            voiceAnimIv.setImageResource(R.drawable.img_voice_gray)
            PLAYING_POSITION_PATH = ""
        }
    }

    private fun checkIsPlaying() {
        // Called on every bind, so a recycled holder stops any animation left from the entity it
        // showed before.
        if (voiceVo.enabledPath == PLAYING_POSITION_PATH) {
            playAnimSet(true)
        } else {
            playAnimSet(false)
        }
    }

    private fun playAnimSet(type: Boolean) {
        if (type) {
            voiceAnimIv.setImageResource(R.drawable.anim_voice_left_icon)
            // The cast requires anim_voice_left_icon to be an animation-list drawable.
            animationDrawable = voiceAnimIv.drawable as AnimationDrawable
            animationDrawable?.start()
        } else {
            animationDrawable?.stop()
            voiceAnimIv.setImageResource(R.drawable.img_voice_gray)
        }
    }

    /**
     * set voice view length by duration long time.
     */
    private fun setVoiceLayoutLength(len: Int) {
        val layoutParams = voiceRl.layoutParams
        val maxWidth = DensityUtil.dpToPx(CxwkApplication.instance!!, 170f).toInt()
        // Width is maxWidth * (seconds + 25) / 60: 0 s gives about 42%, 5 s gives half, 35 s or
        // more reaches the cap; with maxWidth 340 px, 5 s gives 170 px.
        val recordLen =
            (maxWidth * (len.toFloat() + 25) / 60).toInt()   //width grows with duration, capped at maxWidth
        layoutParams.width = when {
            recordLen <= maxWidth -> {
                recordLen
            }
            else -> {
                maxWidth
            }
        }
        voiceRl.layoutParams = layoutParams
    }

    /**
     * Long presses on the row and on the bubble both report the pressed view and position, without
     * a type.
     */
    private fun longClick(v: View) {
        longClickListener?.invoke(ClickVo().apply {
            clickView = v
            position = absoluteAdapterPosition
        })
    }

    /**
     * Seconds become minutes and seconds without padding: "" gives -1", "45" gives 45", "125"
     * gives 2'5"; a non-numeric string makes parseInt throw.
     */
    private fun timeFormat(duration: String): String {
        return if (duration.isEmpty()) {
            "-1\""
        } else if (Integer.parseInt(duration) < 60) {
            "${Integer.parseInt(duration) % 60}\""
        } else "${Integer.parseInt(duration) / 60}'" + "${Integer.parseInt(duration) % 60}\""
    }


}
