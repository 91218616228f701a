/*
 * Binds one push message row from a PushMessageEntity: title, subtitle, an icon chosen by message
 * type, and a click that passes the position and entity to the listener inherited from
 * BaseViewHolder. Rows with an empty type are blanked and removed from the database instead.
 */
package com.ab.main.ui.module.frameset.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ab.main.R
import com.ab.main.app.CxwkApplication
import com.ab.main.base.adapter.BaseViewHolder
import com.ab.main.base.database.DatabaseManager
import com.ab.main.base.database.entity.PushMessageEntity
import com.ab.main.base.utils.log
import com.ab.main.base.vo.ClickVo
import com.ab.main.ui.utils.GetStringResUtils

class MessageItemViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Views are looked up once when the holder is created and reused for every bind.
     */
    private val itemLL = findView(R.id.itemLL) as LinearLayout
    private val titleTV = findView(R.id.titleTV) as TextView
    private val subTitleTV = findView(R.id.subTitleTV) as TextView
    private val tipIconIV = findView(R.id.tipIconIV) as ImageView

    override fun bindViewHolder(any: Any) {
        val entity = any as PushMessageEntity
        // Entries with an empty type are deleted from the database during binding and the row
        // is cleared; this delete runs on the thread doing the binding.
        if (entity.type.isEmpty()) {
            titleTV.text = ""
            subTitleTV.text = ""
            itemLL.setOnClickListener(null)
            DatabaseManager.db.pushMessageDao().delete(entity)
            return
        }
        titleTV.text = entity.title
        subTitleTV.text = entity.subTitle

        // When no listener is set, taps do nothing.
        itemLL.setOnClickListener {
            listener?.let { it1 ->
                val vo = ClickVo().apply {
                    position = absoluteAdapterPosition
                    this.any = entity
                }
                it1.invoke(vo)
            }
        }
        // Called after the title is set because the EXPORT_TIP branch reads titleTV.text to pick
        // its color.
        showIcon(entity.type)
    }

    private fun showIcon(type: String) {
        // Resets to the default color first so a recycled row doesn't keep the red or green from
        // an earlier EXPORT_TIP message.
        titleTV.setTextColor(ContextCompat.getColor(CxwkApplication.instance!!, R.color.color_191919))
        when (type) {
            "EXPORT_TIP" -> {
                tipIconIV.setImageResource(R.drawable.img_ai_icon)
                log("--->>>当前---${titleTV.text}")
                // Red when the title contains the str_default string, green otherwise.
                titleTV.setTextColor(ContextCompat.getColor(CxwkApplication.instance!!, if (titleTV.text.contains(GetStringResUtils.get(R.string.str_default))) R.color.color_ff3b2e else R.color.color_29ae66))
            }

            "CUSTOMER_QUESTION",
            "CUSTOMER_REPLY" -> {
                tipIconIV.setImageResource(R.drawable.img_inline_service)
            }

            else -> {
                tipIconIV.setImageResource(R.drawable.img_new_message_tip)
            }
        }
    }
}
