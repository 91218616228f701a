/*
 * Renders one ResultDubVo row with its name, its formatted duration and, while isPlaying is set, a
 * visible complete button and a running animation. Taps on the complete button and taps on the
 * whole row both go to listener with adapterPosition, the tapped view and the item. The receiver
 * tells the two apart by the tapped view. Listeners are replaced on each bind, so they always
 * capture the item currently shown.
 */
package com.ab.main.ui.module.audio.adapter

import android.app.Activity
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ab.main.R
import com.ab.main.base.adapter.BaseViewHolder
import com.ab.main.base.utils.SongTimeFormatUtil
import com.ab.main.base.vo.ClickVo
import com.ab.main.base.vo.ResultDubVo

class ChooseDubViewHolder(private val mActivity:Activity, itemView:View) :
    BaseViewHolder(itemView) {
    var songNameTv:TextView = findView(R.id.songNameTv) as TextView
    var songDurationTv:TextView = findView(R.id.songDurationTv) as TextView
    var completeCv:View = findView(R.id.completeCv)
    var animIv:ImageView = findView(R.id.animIv) as ImageView

    override fun bindViewHolder(any:Any) {
        any as ResultDubVo
        // The name must be non-null, because !! throws otherwise. For example, "rain.mp3" is shown
        // as "rain".
        songNameTv.text = any.name!!.replace(".mp3", "")
        // duration is in milliseconds and integer division drops the remainder, so 95500 becomes
        // 95 seconds before formatting.
        songDurationTv.text = SongTimeFormatUtil.secs2DubShowTime(any.duration / 1000)
        if (any.isPlaying) {
            (animIv.drawable as AnimationDrawable).start()
            completeCv.visibility = View.VISIBLE
            animIv.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the views' space, so a row's layout does not shift when playback
            // starts or stops.
            completeCv.visibility = View.INVISIBLE
            animIv.visibility = View.INVISIBLE
            (animIv.drawable as AnimationDrawable).stop()
        }
        completeCv.setOnClickListener {
            listener?.let { it1 ->
                val clickVo = ClickVo()
                clickVo.position = adapterPosition
                clickVo.clickView = completeCv
                clickVo.any = any
                it1(clickVo)
            }
        }
        rootView.setOnClickListener {
            listener?.let { it1 ->
                val clickVo = ClickVo()
                clickVo.position = adapterPosition
                clickVo.clickView = rootView
                clickVo.any = any
                it1(clickVo)
            }
        }
    }
}
