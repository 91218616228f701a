/*
 * Lists customers with unreplied messages by keeping a local database table in step with the
 * server and showing rows read from that table. On start it reads the first row from the table and
 * uses its update time as the start time for the server request. It then writes each returned
 * entry into the table, keyed by sender id. Finally it reloads the rows into the shared list and
 * refreshes the adapter. A button sends the current user's id to the server as the service user
 * and shows a toast with the result.
 */
package com.ab.main.ui.module.customer.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ab.main.R
import com.ab.main.base.activity.BaseActivity
import com.ab.main.base.adapter.CommonItemAdapter
import com.ab.main.base.database.DatabaseManager
import com.ab.main.base.database.entity.CustomerServerMessageEntity
import com.ab.main.base.network.OkHttpUtil
import com.ab.main.base.utils.toast
import com.ab.main.base.vo.WSResultCustomerUnReplyVo
import com.ab.main.base.vo.WSResultIncomeInfoVo
import com.ab.main.databinding.ActivityCustomerManageBinding
import com.ab.main.ui.module.customer.adapter.CustomerUserItemViewHolder
import com.ab.main.ui.module.customer.chat.CustomerChatActivity
import com.ab.main.ui.utils.GetStringResUtils
import com.ab.main.ui.utils.UserInfoUtil

class CustomerManageActivity : BaseActivity() {

    companion object {

        fun intentThis(context: Activity) {
            context.startActivity(Intent(context, CustomerManageActivity::class.java))
        }

    }

    private lateinit var recycleViewAdapter: CommonItemAdapter
    /**
     * The adapter and every view holder get this list, so it is cleared and refilled in place
     * rather than replaced.
     */
    private val showUsersList: ArrayList<CustomerServerMessageEntity> = arrayListOf()

    private lateinit var binding: ActivityCustomerManageBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomerManageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar(R.string.str_customer_server, binding.toolbarLayout)
        initClickEvent()
        initRecycleView()
        // This must run after initRecycleView, because a successful response leads to
        // refreshShowData, which uses the lateinit adapter.
        queryShowList()
    }

    private fun initRecycleView() {
        binding.recycleView.layoutManager =
            LinearLayoutManager(this).also { it.orientation = LinearLayoutManager.VERTICAL }
        binding.recycleView.invalidate()
        binding.recycleView.postInvalidate()
        recycleViewAdapter = CommonItemAdapter(showUsersList, { viewGroup ->
            CustomerUserItemViewHolder(
                this, layoutInflater.inflate(
                    R.layout.item_customer_user_un_reply, viewGroup, false
                ), showUsersList
            )
        })
        //点击事件
        recycleViewAdapter.setItemClickListener { itemClickVo ->
            val customerServerMessageEntity = itemClickVo.any as CustomerServerMessageEntity
            // Opens the chat for the tapped row's sender id.
            CustomerChatActivity.intentThis(this, customerServerMessageEntity.sendUserId)
        }
        binding.recycleView.adapter = recycleViewAdapter
    }

    private fun initClickEvent() {
        binding.setBtn.setOnClickListener {
            setCustomerService()
        }
    }

    private fun setCustomerService() {
        val params = linkedMapOf<String,String?>(
            "serverUserId" to UserInfoUtil.userInfo.userId
        )
        OkHttpUtil.postJsonSync(
            "WS_RESET_SERVICE_USER_ID",
            params,
            WSResultIncomeInfoVo::class.java
        ) {
            // The response status decides which toast is shown; nothing else changes on this
            // screen.
            if (it.status) {
                toast(GetStringResUtils.get(R.string.str_change_success))
            } else {
                toast(GetStringResUtils.get(R.string.str_operation_error))
            }
        }
    }

    private fun queryShowList() {
        val queryList = DatabaseManager.db.customerServerMessageDao().query(1)
        // If the local table is empty, the start time is 0, so the request begins from time 0.
        val queryStartTime = queryList.takeIf { queryList.isNotEmpty() }?.get(0)?.updateTime ?: 0
        val params = linkedMapOf<String, Long?>(
            "startTime" to queryStartTime
        )
        OkHttpUtil.postJsonSync(
            "WS_GET_CUSTOMER_UNREPLY_LIST",
            params,
            WSResultCustomerUnReplyVo::class.java
        ) {
            if (it.status) {
                it.datas.forEach { customerServerMessageEntity ->
                    val queryItem = DatabaseManager.db.customerServerMessageDao().queryItem(customerServerMessageEntity.sendUserId)
                    // When a row exists, the stored object is updated with the sender id, message
                    // content and update time; otherwise a new entity gets the same three fields.
                    val entity: CustomerServerMessageEntity = if (queryItem == null) {
                        CustomerServerMessageEntity().let { newEntity ->
                            newEntity.sendUserId = customerServerMessageEntity.sendUserId
                            newEntity.messageContent = customerServerMessageEntity.messageContent
                            newEntity.updateTime = customerServerMessageEntity.updateTime
                            return@let newEntity
                        }
                    } else {
                        queryItem.let { originEntity ->
                            originEntity.sendUserId = customerServerMessageEntity.sendUserId
                            originEntity.messageContent = customerServerMessageEntity.messageContent
                            originEntity.updateTime = customerServerMessageEntity.updateTime
                            return@let originEntity
                        }
                    }
                    DatabaseManager.db.customerServerMessageDao().insert(entity)
                }
                // The list refreshes only after every returned entry is written; on failure it
                // keeps whatever it held before.
                refreshShowData()
            } else {
                toast(GetStringResUtils.get(R.string.str_operation_error))
            }
        }
    }

    private fun refreshShowData() {
        showUsersList.clear()
        val dataList: List<CustomerServerMessageEntity> =
            DatabaseManager.db.customerServerMessageDao().query(20)
        showUsersList.addAll(dataList)
        // The whole data set is reported as changed, so every visible row is bound again.
        recycleViewAdapter.notifyDataSetChanged()
    }

}
