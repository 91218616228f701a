/*
 * Lists help entries fetched from the server and opens each entry's link when it is tapped.
 * onCreate builds the RecyclerView over showList before it sends the request. The adapter
 * therefore already exists when the response fills that list and notifies it. Each entry's
 * operType chooses between an in-app page and an external browser.
 */
package com.ab.main.ui.module.set.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ab.main.R
import com.ab.main.base.activity.BaseActivity
import com.ab.main.base.adapter.CommonItemAdapter
import com.ab.main.base.network.OkHttpUtil
import com.ab.main.base.utils.toast
import com.ab.main.base.vo.ClickVo
import com.ab.main.base.vo.ResultVo
import com.ab.main.base.vo.WSResultInstructionVo
import com.ab.main.databinding.ActivityUseHelpBinding
import com.ab.main.ui.module.set.adapter.UserHelpItemViewHolder
import com.ab.main.ui.utils.GetStringResUtils
import com.ab.main.ui.utils.OpenUrlUtil

class UseHelpActivity : BaseActivity() {

    private lateinit var binding: ActivityUseHelpBinding

    /**
     * The adapter keeps this same list reference, so results must be added into it rather than put
     * in a new list.
     */
    private val showList = arrayListOf<WSResultInstructionVo>()

    companion object {
        // Starts the screen from any Context and passes no extras.
        fun intentThis(context: Context) {
            val intent = Intent(context, UseHelpActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUseHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar(R.string.str_user_guide, binding.toolbarLayout)

        initRecycleView()

        requestUserHelpList()
    }


    private fun initRecycleView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@UseHelpActivity).apply {
                orientation = RecyclerView.VERTICAL
            }

            // Each row holder inflates item_user_help against the parent given as it without
            // attaching it, because RecyclerView attaches rows itself.
            val adapter = CommonItemAdapter(showList) {
                UserHelpItemViewHolder(
                    this@UseHelpActivity,
                    layoutInflater.inflate(R.layout.item_user_help, it, false)
                )
            }.also {
                it.setItemClickListener { clickVo ->
                    itemClick(clickVo)
                }
            }

            this.adapter = adapter
        }
    }

    private fun itemClick(clickVo: ClickVo) {
        // The cast relies on every click payload coming from showList, which holds only
        // WSResultInstructionVo items.
        val vo = clickVo.any as WSResultInstructionVo
        // Only operType 1 opens the content inside the app, titled with str_user_help; every other
        // value, including unknown ones, goes to an external browser.
        when (vo.operType) {
            1 -> {
                OpenUrlUtil.innerOpen(this, vo.content, GetStringResUtils.get(R.string.str_user_help))
            }
            else -> {
                OpenUrlUtil.goThirdBrowserOpen(this, vo.content)
            }
        }
    }


    private fun requestUserHelpList() {
        // The empty map sends the query with no parameters. On failure the server message is shown
        // as a toast and the list stays empty.
        OkHttpUtil.postJsonSync(
            "WS_QUERY_INSTRUCTION",
            HashMap<String, String>(),
            WSResultInstructionVo::class.java
        ) { it: ResultVo<WSResultInstructionVo> ->
            if (it.status) {
                // addAll appends, so a second request would duplicate entries; here it runs once
                // per onCreate.
                showList.addAll(it.datas)
                binding.recyclerView.adapter?.notifyDataSetChanged()
            } else {
                toast(it.message)

            }
        }

    }

}
