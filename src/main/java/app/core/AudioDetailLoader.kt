/*
 * Builds one AudioLoadLambda for the activity and feeds it every emitted state; it exits only by
 * throwing.
 */
package app.core

import com.ab.main.ui.module.audio.activity.AudioDetailActivity

/**
 * 持续收集 [AudioDetailActivity] 的界面状态，直到协程被取消。
 */
internal suspend fun loadAudioDetail(activity: AudioDetailActivity): Nothing {
    activity.viewModel.uiStateFlow.collect(AudioLoadLambda(activity, 0))
}
