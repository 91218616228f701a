/*
 * Lists the dubs of one type in a vertical RecyclerView and hands taps to the static
 * ChooseDubActivity.activity, which owns playback. The type arrives as the "TYPE" argument written
 * by get. When the view state is restored, the fragment reads the type, builds the adapter over
 * dubList, and then requests the list from the server. startPlayTip and stopPlayTip set one item's
 * isPlaying flag and rebind that row, which is what starts or stops the holder's animation.
 */
package com.ab.main.ui.module.audio.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ab.main.R
import com.ab.main.base.adapter.CommonItemAdapter
import com.ab.main.base.fragment.BaseFragment
import com.ab.main.base.network.OkHttpUtil
import com.ab.main.base.vo.ResultDubVo
import com.ab.main.databinding.FragmentChooseDubBinding
import com.ab.main.ui.module.audio.activity.ChooseDubActivity
import com.ab.main.ui.module.audio.adapter.ChooseDubViewHolder

class ChooseDubFragment : BaseFragment() {
    companion object {
        /**
         * onViewStateRestored calls requireArguments, so an instance built without this factory or
         * without its own arguments would throw there.
         */
        fun get(dubType: String): ChooseDubFragment {
            val bundle = Bundle()
            bundle.putString("TYPE", dubType)
            val fragment = ChooseDubFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var dubType: String = ""
    private val dubList = ArrayList<ResultDubVo>()
    private lateinit var binding: FragmentChooseDubBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChooseDubBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A missing type becomes "", which is not "COMMON", so it is still sent as the request's
        // dubType.
        dubType = requireArguments().getString("TYPE", "")
        initShow()
        // The adapter is attached before the request, so the result callback finds an adapter to
        // notify.
        getDubList()
    }

    private fun initShow() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        val adapter =
            CommonItemAdapter(dubList) {
                ChooseDubViewHolder(requireActivity(),
                    layoutInflater.inflate(R.layout.item_choose_dub, it, false))
            }
        adapter.setItemClickListener {
            val dubVo = it.any as ResultDubVo
            // The tapped view's id, set by the holder, chooses between the row action and the
            // complete action.
            when (it.clickView.id) {
                R.id.rootView -> {
                    // A row tap stops any current playback. It then starts the tapped dub only if
                    // that dub differs from the one that was playing, so tapping the playing row
                    // just stops it.
                    if (ChooseDubActivity.activity.isPlaying()) {
                        ChooseDubActivity.activity.stopPlay()
                        ChooseDubActivity.activity.noticeListStop()
                        if (ChooseDubActivity.activity.playingVo!!.dubId != dubVo.dubId) {
                            startPlayTip(it.position)
                            ChooseDubActivity.activity.mpPlay(dubType, it.position, dubVo)
                        }
                    } else {
                        startPlayTip(it.position)
                        ChooseDubActivity.activity.mpPlay(dubType, it.position, dubVo)
                    }
                }
                R.id.completeCv -> {
                    ChooseDubActivity.activity.chooseComplete()
                }
            }
        }

        binding.recyclerView.adapter = adapter
    }

    fun startPlayTip(position: Int) {
        dubList[position].isPlaying = true
        binding.recyclerView.adapter?.notifyItemChanged(position)
    }

    fun stopPlayTip(position: Int) {
        dubList[position].isPlaying = false
        binding.recyclerView.adapter?.notifyItemChanged(position)
    }

    private fun getDubList() {
        // For "COMMON" no request is made and dubList stays empty.
        if ("COMMON" != dubType) {
            val params = HashMap<String, String>()
            params["dubType"] = dubType
            OkHttpUtil.postJsonSync("WS_GET_DUB_LIST",
                params,
                ResultDubVo::class.java) {
                // A failed or empty response leaves the current list unchanged.
                if (it.status && it.datas.isNotEmpty()) {
                    // Results replace any entries already in the list.
                    dubList.clear()
                    dubList.addAll(it.datas)
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
