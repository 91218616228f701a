/*
 * Routes three kinds of callback from ChooseDubFragment through one class, chosen by `kind`. Kind
 * 0 takes a BuyHistoryPage response, appends its items to the fragment's list and refreshes the
 * adapter. Kind 1 inflates a row and fills a ChooseDubHolder. Any other kind handles a click on a
 * row or on its complete view. The fragment creates one instance for each role: 0 as the request
 * callback, 1 as the adapter's holder factory and 2 as its click callback.
 */
package app.core

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.core.AudioItem as ResultDubVo
import app.core.LayoutResIds as LayoutIds
import kotlin.Unit

class ChooseDubCallback(
    val owner: ChooseDubFragment,
    val kind: Int,
) : ProgressListener {
    override fun invoke(arg0: Any?): Any? {
        when(kind) {
            0 -> {
                var value = arg0 as BuyHistoryPage
                // A response can arrive after the view is destroyed, when binding is null; in that
                // case the guard drops the response without touching the list.
                if (owner.isAdded && owner.binding != null && owner.view != null) {
                    // A failed or empty page leaves both the list and the adapter as they were.
                    if (value.success && (value.datas as List<*>).size > 0) {
                        owner.items.addAll(value.datas as List<ResultDubVo>)
                        owner.binding!!.recyclerView.adapter?.notifyDataSetChanged()
                    }
                }
                return Unit
            }
            1 -> {
                var parent = arg0 as ViewGroup
                // The return value is discarded; this call only throws when the fragment is not
                // attached to an activity.
                owner.requireActivity()
                var layoutInflater = owner.layoutInflater
                // Passing false for attachToRoot means the parent only supplies layout params, and
                // the RecyclerView attaches the row itself.
                var view = layoutInflater.inflate(LayoutIds.item_choose_dub, parent, false)
                var view2 = ChooseDubHolder(view)
                view2.songName = view2.findView(ViewIds.songNameTv) as TextView?
                view2.songDuration = view2.findView(ViewIds.songDurationTv) as TextView?
                view2.complete = view2.findView(ViewIds.completeCv)
                view2.anim = view2.findView(ViewIds.animIv) as ImageView?
                return view2
            }
            else -> {
                var value = arg0 as ClickEvent
                var data = value.value as ResultDubVo
                var view = value.clickView
                when(view.id) {
                    ViewIds.rootView -> {
                        // During a preview, tapping the dub that is already loaded only stops the
                        // preview. Tapping any other dub stops the preview and then selects the
                        // new one.
                        if (owner.chooseDubActivity().isPreviewActive) {
                            owner.chooseDubActivity().stopPreview()
                            owner.chooseDubActivity().deselectCurrent()
                            val item = owner.chooseDubActivity().dubInfo
                            // dubInfo must be set whenever a preview is active, or the non-null
                            // assertion throws.
                            if (item!!.id != data.id) {
                                owner.refreshItem(value.position)
                                owner.chooseDubActivity().onDubChosen(owner.dubType, value.position, data)
                            }
                        } else {
                            // With no preview running, the tapped row is marked and reported to
                            // the activity right away.
                            owner.refreshItem(value.position)
                            owner.chooseDubActivity().onDubChosen(owner.dubType, value.position, data)
                        }
                    }
                    ViewIds.completeCv -> {
                        owner.chooseDubActivity().finishWithResult()
                    }
                }
                return Unit
            }
        }
    }
}
