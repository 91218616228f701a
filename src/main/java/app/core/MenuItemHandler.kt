/*
 * Any kind other than 0 is treated as a click, so the argument must then be a ClickVo or the cast
 * throws.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ab.main.R
import com.ab.main.base.vo.ClickVo
import com.ab.main.ui.dialog.adapter.CommonItemSelectAdapter

/**
 * The bottom item-select dialog kept in [holder]: kind 0 makes a row holder for a parent view, kind 1 handles a
 * row click (dismisses the dialog, then hands the row's position to the holder's listener).
 */
class MenuItemHandler<T>(private val holder: ToolbarBinding, private val kind: Int) : (Any?) -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): T {
        if (kind == 0) {
            val parent = arg as ViewGroup
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_dialog_item_select, parent, false)
            // The cast to T is unchecked at runtime, so a caller that expects another type fails
            // where it uses the result.
            return CommonItemSelectAdapter(view, (holder.items as List<*>).size) as T
        }
        // The dialog is dismissed before the listener runs, so the listener always sees it closed.
        holder.alertDialog.dismiss()
        (holder.listener as Action2<Any?, Any?>).invoke((arg as ClickVo).position)
        return Unit as T
    }
}
