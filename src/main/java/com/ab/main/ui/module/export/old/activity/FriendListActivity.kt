/*
 * Lists WeChat friends stored in the local database with a count of saved voice records per
 * friend. A tap opens VoiceActivity for that friend, and a long press offers deletion. A single
 * friendList is shared by the adapter, the loader and the delete dialog. Rows are loaded on a
 * background thread and appended on the UI thread. Every change to the list is followed by an
 * adapter notify call so rows and positions stay in step.
 */
package com.ab.main.ui.module.export.old.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import com.ab.chatshare.ui.adapter.FriendItemViewHolder
import com.ab.main.R
import com.ab.main.base.activity.BaseActivity
import com.ab.main.base.adapter.BaseRecycleViewAdapter
import com.ab.main.base.adapter.CommonItemAdapter
import com.ab.main.base.database.DatabaseManager
import com.ab.main.base.database.entity.ChatVoiceEntity
import com.ab.main.base.database.entity.WechatFriendEntity
import com.ab.main.base.utils.thread
import com.ab.main.base.utils.toast
import com.ab.main.base.utils.ui
import com.ab.main.base.utils.file.FileUtils
import com.ab.main.databinding.ActivityFriendListBinding
import com.ab.main.ui.common.CommonContent
import com.ab.main.ui.dialog.loading.LoadingManager

class FriendListActivity : BaseActivity() {
    internal lateinit var binding: ActivityFriendListBinding
    /**
     * This is the same list object the adapter was built with, so positions reported by click
     * callbacks index straight into it.
     */
    private var friendList = ArrayList<WechatFriendEntity>()
    var adapter : BaseRecycleViewAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFriendListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar("", binding.toolbarLayout)

        binding.recycleView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        adapter = CommonItemAdapter(friendList) { parent ->
            FriendItemViewHolder(this, layoutInflater.inflate(R.layout.item_friend, parent, false))
        }.apply {
            binding.recycleView.adapter = this
            // The clicked position picks the friend whose friendId is passed to VoiceActivity with
            // the WeChat source type.
            setItemClickListener {
                VoiceActivity.intentThis(
                    this@FriendListActivity,
                    CommonContent.ChatVoiceSource.SOURCE_WECHAT,
                    friendList[it.position].friendId)
            }
            setItemLongClickListener {
                showMenuPopup(it.clickView, it.position)
            }
        }

        LoadingManager.show(this)
        thread {
            // Loaded off the main thread into a local list. The shared list is filled and the adapter notified in the ui block.
            val loaded = DatabaseManager.db.wechatFriendDao().queryAll()
            // Each friend costs one extra query, and the count is the size of that friend's record
            // list. For example, 3 friends means 3 queries, and a friend with 5 records gets
            // voiceCount 5.
            loaded.forEach { it.voiceCount = DatabaseManager.db.chatVoiceDao().queryByFriendId(it.friendId).size.toLong() }
            // This is the total number of WeChat-source voice records, shown in the toolbar title
            // next to the friend count.
            val voiceNum = DatabaseManager.db.chatVoiceDao().queryCountBySourceType(CommonContent.ChatVoiceSource.SOURCE_WECHAT)
            ui {
                LoadingManager.dismiss(this@FriendListActivity)
                friendList.addAll(loaded)
                val title = resources.getString(R.string.str_friend_num_tip, friendList.size, voiceNum)
                initToolbar(title, binding.toolbarLayout)
                binding.recycleView.adapter?.notifyDataSetChanged()
                showEmpty()
            }
        }
    }

    /**
     * This only redraws rows from the list already in memory and does not query the database
     * again.
     */
    override fun onResume() {
        super.onResume()
        adapter?.notifyDataSetChanged()
    }

    /**
     * INVISIBLE, unlike GONE, keeps the hidden view's space in the layout.
     */
    internal fun showEmpty() {
        if (friendList.size == 0) {
            binding.emptyRL.visibility = View.VISIBLE
            binding.recycleView.visibility = View.INVISIBLE
        } else {
            binding.emptyRL.visibility = View.INVISIBLE
            binding.recycleView.visibility = View.VISIBLE
        }
    }

    // ------------------------------------ 删除 ------------------------------------

    private fun showMenuPopup(v: View, position: Int) {
        // The popup is anchored to the long-pressed row view.
        val menu = PopupMenu(this, v)
        menu.menuInflater.inflate(R.menu.menu_delete, menu.menu)
        menu.setOnDismissListener {}
        menu.setOnMenuItemClickListener {
            when (it?.itemId) {
                R.id.action_delete -> {
                    showDeleteTipDialog(position)
                    menu.dismiss()
                }
            }
            // Returning true marks every menu click as handled, including items other than delete.
            true
        }
        menu.show()
    }

    private fun showDeleteTipDialog(position: Int) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(resources.getString(R.string.str_tip))
        // The warning shows the voiceCount cached when the list was loaded.
        builder.setMessage(resources.getString(R.string.str_delete_source_warning_tip,
            friendList[position].voiceCount))
        builder.setPositiveButton(resources.getString(R.string.str_confirm)) { dialog, which ->
            // positive按钮的回调 确定
            val friendId = friendList[position].friendId
            // The voice rows are read before they are deleted, because their stored paths are the
            // only way to find the files to remove.
            val voiceList = DatabaseManager.db.chatVoiceDao().queryByFriendId(friendId)
            voiceList.forEach { vo ->
                deleteFile(vo)
            }
            DatabaseManager.db.chatVoiceDao().deleteByFriendId(friendId)
            DatabaseManager.db.wechatFriendDao().deleteByFriendId(friendId)
            // The entry is removed by value and the same index is reported to the adapter, so the
            // list and the displayed rows stay aligned.
            friendList.remove(friendList[position])
            adapter?.notifyItemRemoved(position)
            toast(resources.getString(R.string.str_delete_success))
            dialog.dismiss()
        }
        builder.setNegativeButton(resources.getString(R.string.str_cancel)) { dialog, which -> }
        builder.show()
    }

    /**
     * This removes both stored files of one voice record, enabledPath and sourcePath.
     */
    fun deleteFile(voiceVo: ChatVoiceEntity) {
        FileUtils.delete(voiceVo.enabledPath)
        FileUtils.delete(voiceVo.sourcePath)
    }
}
