/*
 * Shows a vertical list of dub items inside ChooseDubActivity. The view is built in onCreateView,
 * wired up and loaded in onViewStateRestored, and released in onDestroyView. `items` belongs to
 * the fragment, not to the view, so it keeps its entries across view recreation and stops a second
 * request. ChooseDubCallback instances hold this fragment, fill `items` and call back into
 * refreshItem and chooseDubActivity.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.AudioItem as ResultDubVo
import app.core.LayoutResIds as LayoutIds
import app.core.ViewFinder as BindingUtils
import com.ab.main.ui.module.audio.activity.ChooseDubActivity
import java.util.ArrayList
import java.util.HashMap

class ChooseDubFragment: BaseLoginFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so callbacks must check it before they
     * use it.
     */
    var binding: RecyclerHolder? = null
    var dubType: String = ""
    /**
     * The adapter shares this same list, so entries appended by the kind 0 callback show up after
     * notifyDataSetChanged.
     */
    val items = ArrayList<ResultDubVo>()

    override fun onCreateView(inflater: LayoutInflater, containers: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate = inflater.inflate(LayoutIds.fragment_choose_dub, containers, false)
        val recyclerViewId = ViewIds.recyclerView
        val recyclerView = BindingUtils.findChildViewById<RecyclerView>(inflate, recyclerViewId)
        // The fragment fails fast and names the missing view, rather than failing later on a null
        // recycler.
        if (recyclerView == null) {
            val resourceName = inflate.resources.getResourceName(recyclerViewId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = RecyclerHolder(inflate as LinearLayout, recyclerView)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding?.apply {
            recyclerView?.adapter = null
        }
        binding = null
        super.onDestroyView()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val fragmentArgs = requireArguments()
        // If TYPE is missing, dubType becomes "", which is not "COMMON", so the request below is
        // still sent with an empty dubType.
        dubType = fragmentArgs.getString("TYPE", "")
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireActivity()).also { it.orientation = RecyclerView.VERTICAL } //添加布局管理器

        val adapter = BaseListAdapter(items, ChooseDubCallback(this, 1))
        adapter.callback = ChooseDubCallback(this, 2)
        binding!!.recyclerView.adapter = adapter

        // The COMMON type never requests here. The request is also skipped when `items` already
        // holds entries from an earlier view, so the list is not fetched twice.
        if (!"COMMON".equals(dubType) && items.isEmpty()) {
            val param = HashMap<String?, Any?>()
            param["dubType"] = dubType

            ApiClient.postRequest("WS_GET_DUB_LIST", param, ResultDubVo::class.java, ToastType.TOAST, ChooseDubCallback(this, 0))
        }
    }


    fun chooseDubActivity(): ChooseDubActivity {
        // Throws ClassCastException if the fragment is hosted by any other activity.
        return requireActivity() as ChooseDubActivity
    }

    fun refreshItem(position: Int) {
        // Only the given position is marked selected. No other row is unmarked here, so clearing
        // an earlier selection has to happen elsewhere.
        items[position].setSelected(true)
        binding!!.recyclerView.adapter?.notifyItemChanged(position)
    }
}
