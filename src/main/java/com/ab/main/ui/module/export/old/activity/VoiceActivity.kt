/*
 * Lists chat voice rows from the database for one source type. In account mode the rows come per
 * chat account, page by page; for a non-empty friendId, all of one friend's voices come at once.
 * loadData and loadMore query on a background thread and change voiceList, which the adapter also
 * holds, only on the UI thread. Scans run through AudioDataSearchFindUtil, and their results reach
 * the list only through the completion callback registered in onCreate. Select mode flags every
 * row, and export, forward and delete act on the checked rows in list order, which dragging can
 * change. The date search builds a month calendar whose days carry offsets into the newest-first
 * list, loading more rows first when needed.
 */
package com.ab.main.ui.module.export.old.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ab.main.R
import com.ab.main.base.activity.BaseActivity
import com.ab.main.base.adapter.CommonItemAdapter
import com.ab.main.base.database.DatabaseManager
import com.ab.main.base.database.entity.ChatVoiceEntity
import com.ab.main.base.database.entity.DeletedVoiceRecordEntity
import com.ab.main.base.utils.DateUtil
import com.ab.main.base.utils.thread
import com.ab.main.base.utils.toast
import com.ab.main.base.utils.ui
import com.ab.main.base.utils.file.FileUtils
import com.ab.main.base.vo.AccountVo
import com.ab.main.base.vo.ChatRecordDateDayVo
import com.ab.main.base.vo.ChatRecordDateVo
import com.ab.main.databinding.ActivityVoiceShowBinding
import com.ab.main.databinding.LayoutAccountChooseBinding
import com.ab.main.ui.bean.vo.DialogConfigVo
import com.ab.main.ui.common.CommonContent
import com.ab.main.ui.dialog.DialogUtil
import com.ab.main.ui.dialog.loading.LoadingManager
import com.ab.main.ui.floatball.PlayFloatingBallUIUtil
import com.ab.main.ui.module.export.old.adapter.AccountItemViewHolder
import com.ab.main.ui.module.export.old.adapter.SearchDateParentViewHolder
import com.ab.main.ui.module.export.old.adapter.VoiceItemAdapter
import com.ab.main.ui.module.export.old.operation.OperVoiceUtil
import com.ab.main.ui.module.export.old.operation.search.AudioDataSearchFindUtil
import com.ab.main.ui.module.export.wechat.dialog.SearchingTipDialog
import com.ab.main.ui.module.web.WebViewActivity
import com.ab.main.ui.utils.GetStringResUtils
import java.util.Calendar

/**
 * 聊天语音列表：按来源(及账号)或单个微信好友列出扫描入库的语音，可多选后导出、转发播放、删除
 */
class VoiceActivity : BaseActivity() {

    companion object {
        const val TYPE = "type"
        const val FRIEND_ID = "friendId"

        // 每页条数
        const val PAGE_COUNT = 100

        // 相邻两条语音间隔超过此值时显示时间分隔
        private const val TIME_TIP_SPACE = 5 * 60 * 1000L

        /**
         * type is a CommonContent.ChatVoiceSource value; a non-empty friendId lists only that
         * friend's voices (reached from FriendListActivity).
         */
        fun intentThis(context: Context, type: Int, friendId: String = "") {
            val intent = Intent(context, VoiceActivity::class.java)
            intent.putExtra(TYPE, type)
            intent.putExtra(FRIEND_ID, friendId)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityVoiceShowBinding

    private var sourceType: Int = CommonContent.ChatVoiceSource.SOURCE_WECHAT
    /**
     * Empty means account mode; any other value switches every part of the screen to friend mode
     * through isFriendMode.
     */
    private var friendId = ""

    // The adapter holds this same list, so it is only changed in place.
    private val voiceList = ArrayList<ChatVoiceEntity>()
    private lateinit var adapter: VoiceItemAdapter
    private lateinit var itemTouchHelper: ItemTouchHelper

    private val accountList = ArrayList<AccountVo>()
    /**
     * Chosen in loadData or from the account popup; while it is empty, queryPage and the date
     * search find nothing.
     */
    private var accountId = ""
    private var accountPopup: PopupWindow? = null

    /**
     * Copied onto each row's isSelectState, both in changeSelectState and in addVoices, so rows
     * loaded later match the current mode.
     */
    private var isSelectState = false
    /**
     * Cleared after the first load, so the automatic full scan happens at most once per screen.
     */
    private var isFirstLoad = true

    /**
     * The same key is used to register in onCreate and to cancel in onDestroy.
     */
    private val searchCallbackKey = "VoiceActivity" + hashCode()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVoiceShowBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Read before the toolbar is built, since its title and visible buttons depend on both
        // values.
        sourceType = intent.getIntExtra(TYPE, CommonContent.ChatVoiceSource.SOURCE_WECHAT)
        friendId = intent.getStringExtra(FRIEND_ID) ?: ""

        initToolbar()
        initRecycleView()
        initEvent()
        showSelectState()

        // 扫描完成(或设置页重置数据)后重新查库
        AudioDataSearchFindUtil.INSTANCE.setSearchCompleteCallBack(searchCallbackKey) {
            // Registered before the first load; each completed scan reloads the accounts and the
            // first page.
            loadData()
        }
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the reload callback under the same key it was registered with.
        AudioDataSearchFindUtil.INSTANCE.cancelCompleteCallBack(searchCallbackKey)
        accountPopup?.dismiss()
    }

    private fun isFriendMode() = friendId.isNotEmpty()

    private fun initToolbar() {
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A friend's page shows the friend id as its title.
        binding.toolbarTitleTv.text = if (isFriendMode()) friendId else getSourceTitle()
        // 好友入口只有微信聊天语音有；单个好友页不再选账号
        binding.friendTv.visibility =
            if (!isFriendMode() && sourceType == CommonContent.ChatVoiceSource.SOURCE_WECHAT) View.VISIBLE else View.GONE
        binding.chooseSourceLL.visibility = if (isFriendMode()) View.GONE else View.VISIBLE
    }

    private fun getSourceTitle(): String {
        // Any source value not listed falls back to the collection title.
        val res = when (sourceType) {
            CommonContent.ChatVoiceSource.SOURCE_WECHAT -> R.string.str_wechat_record
            CommonContent.ChatVoiceSource.SOURCE_QQ -> R.string.str_qq_audio
            CommonContent.ChatVoiceSource.SOURCE_TIM -> R.string.str_tim_audio
            CommonContent.ChatVoiceSource.SOURCE_TIM_COLLECT -> R.string.str_tim_collection
            CommonContent.ChatVoiceSource.SOURCE_WECHAT_WORK -> R.string.str_work_wechat_title
            else -> R.string.str_collect
        }
        return getString(res)
    }

    private fun initRecycleView() {
        binding.recycleView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // The adapter gets voiceList itself, so every change to the list below is followed by a
        // notify call.
        adapter = VoiceItemAdapter(this, voiceList)
        // 勾选变化
        adapter.setItemClickListener {
            showSelectCount()
        }
        // 长按进入多选，并选中该条
        adapter.setItemLongClickListener {
            // The position is bounds-checked before the row is marked. changeSelectState(true)
            // keeps existing checks, so this row stays checked.
            if (!isSelectState && it.position >= 0 && it.position < voiceList.size) {
                voiceList[it.position].isCheck = true
                changeSelectState(true)
            }
        }
        // 多选时按住右侧图标拖动调整导出顺序
        itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                // Dragging up or down is allowed only in select mode; the swipe flags are 0, so
                // onSwiped is never reached.
                return makeMovementFlags(if (isSelectState) ItemTouchHelper.UP or ItemTouchHelper.DOWN else 0, 0)
            }

            // Long press is kept for entering select mode; a drag starts only when the adapter's
            // handle calls startDrag below.
            override fun isLongPressDragEnabled(): Boolean = false

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val from = viewHolder.bindingAdapterPosition
                val to = target.bindingAdapterPosition
                if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
                // Remove-then-insert matches notifyItemMoved: moving 2 to 5 takes the row out,
                // shifts rows 3 to 5 up and puts it at 5. This order is the one getSelectList and
                // export use.
                voiceList.add(to, voiceList.removeAt(from))
                adapter.notifyItemMoved(from, to)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        })
        itemTouchHelper.attachToRecyclerView(binding.recycleView)
        adapter.setOnStartDragListener {
            itemTouchHelper.startDrag(it)
        }
        binding.recycleView.adapter = adapter

        // Pull-to-refresh is off; rescanning goes through refreshTv.
        binding.smartRefresh.setEnableRefresh(false)
        // A friend's voices load in one query, so paging is off in friend mode from the start.
        binding.smartRefresh.setEnableLoadMore(!isFriendMode())
        binding.smartRefresh.setOnLoadMoreListener {
            loadMore()
        }
    }

    private fun initEvent() {
        with(binding) {
            chooseSourceLL.setOnClickListener { showAccountPopup() }
            popupBg.setOnClickListener { dismissAccountPopup() }
            friendTv.setOnClickListener {
                startActivity(Intent(this@VoiceActivity, FriendListActivity::class.java))
            }
            refreshTv.setOnClickListener { refreshClick() }
            dateSearch.setOnClickListener { showDateSearch() }
            helpTv.setOnClickListener {
                WebViewActivity.intentThis(
                    this@VoiceActivity,
                    GetStringResUtils.get(R.string.str_user_guide),
                    "https://help.example/videohelp4.html"
                )
            }
            chooseTv.setOnClickListener { changeSelectState(true) }
            cancelChooseTv.setOnClickListener { changeSelectState(false) }
            exportTv.setOnClickListener { export(CommonContent.ExportType.TYPE_EXPORT_NOMAL) }
            exportListTv.setOnClickListener { export(CommonContent.ExportType.TYPE_EXPORT_LIST) }
            forwardTv.setOnClickListener { forward() }
            deleteTv.setOnClickListener { deleteTip() }
        }
    }

    // ------------------------------------ 数据 ------------------------------------

    /**
     * Reloads accounts and the first page; the list is replaced once the query returns.
     */
    private fun loadData() {
        LoadingManager.show(this)
        thread {
            val accounts = if (isFriendMode()) arrayListOf() else queryAccounts()
            // The current account is kept if it still exists. Otherwise the first one with voices
            // is chosen, then the first at all, then none: with A (0 voices) and B (12), a new
            // screen picks B.
            if (!isFriendMode() && accounts.none { it.accountId == accountId }) {
                accountId = (accounts.firstOrNull { it.count > 0 } ?: accounts.firstOrNull())?.accountId ?: ""
            }
            // Exactly the chosen account is marked, which decides the name shown in the toolbar
            // below.
            accounts.forEach { it.checked = it.accountId == accountId }
            // Must run after the account choice above, since queryPage reads accountId.
            val list = queryPage(0)
            // Counts the whole source type, not only the chosen account.
            val total = DatabaseManager.db.chatVoiceDao().queryCountBySourceType(sourceType)
            ui {
                LoadingManager.dismiss(this@VoiceActivity)
                accountList.clear()
                accountList.addAll(accounts)
                binding.accountTv.text = accounts.firstOrNull { it.checked }?.nikeName ?: ""
                // The first page replaces the list rather than adding to it.
                voiceList.clear()
                addVoices(list)
                // Paging stays on only after a full page: 100 rows may have more behind them, 37
                // do not.
                binding.smartRefresh.setEnableLoadMore(!isFriendMode() && list.size >= PAGE_COUNT)
                // Clears a no-more-data state left by an earlier loadMore.
                binding.smartRefresh.setNoMoreData(false)
                // Friend mode shows the number of rows loaded; account mode shows the source
                // total.
                binding.findVoiceTipTv.text = getString(R.string.str_voice_count, if (isFriendMode()) voiceList.size.toLong() else total)
                showSelectCount()
                // 首次进入且该来源还没有任何数据时，直接全量扫描一次
                if (isFirstLoad && !isFriendMode() && total == 0L) {
                    // The scan's completion reloads through the callback; isFirstLoad is false by
                    // then, so an empty result does not start another scan.
                    startSearch(0L)
                }
                isFirstLoad = false
            }
        }
    }

    private fun loadMore() {
        thread {
            // The next page starts at the number of rows already shown.
            val list = queryPage(voiceList.size)
            ui {
                addVoices(list)
                // A page shorter than PAGE_COUNT marks the end of the data.
                binding.smartRefresh.finishLoadMore(0, true, list.size < PAGE_COUNT)
            }
        }
    }

    private fun queryAccounts(): ArrayList<AccountVo> {
        val dao = DatabaseManager.db.chatVoiceDao()
        val list = arrayListOf<AccountVo>()
        DatabaseManager.db.chatAccountDao().queryBySourceType(sourceType).forEach {
            list.add(AccountVo().apply {
                accountId = it.chatAccountId
                // An account without a nickname is listed under its id; count lets loadData prefer
                // an account with voices.
                nikeName = if (it.nickname.isEmpty()) it.chatAccountId else it.nickname
                count = dao.queryCountBySourceTypeAndAccount(it.chatAccountId, sourceType)
            })
        }
        return list
    }

    /**
     * One page, newest first: a friend's voices come in one piece, an account's by offset.
     */
    private fun queryPage(offset: Int, count: Int = PAGE_COUNT): List<ChatVoiceEntity> {
        val dao = DatabaseManager.db.chatVoiceDao()
        if (isFriendMode()) {
            // All of a friend's rows come at offset 0, and any later offset gets nothing, which
            // ends both loadMore and the date-search top-up.
            if (offset > 0) return emptyList()
            // Rows of other source types are dropped, and the rest are sorted newest first in
            // memory.
            return dao.queryByFriendId(friendId).filter { it.sourceType == sourceType }.sortedByDescending { it.createTime }
        }
        if (accountId.isEmpty()) return emptyList()
        // In account mode friendId is empty here. count is PAGE_COUNT except when scrollToOffset
        // asks for more.
        return dao.queryByAccountIdOrderCreateTimeDescPage(sourceType, accountId, friendId, 0L, count, offset)
    }

    private fun addVoices(list: List<ChatVoiceEntity>) {
        list.forEach {
            // New rows take the current select mode and their display times before being shown.
            it.isSelectState = isSelectState
            it.createTimeDesc = DateUtil.getNewChatAllTime(it.createTime)
            it.createTimeGroup = DateUtil.getNewChatTime(it.createTime)
        }
        voiceList.addAll(list)
        // Recomputed over the whole list, since the first row of an appended page depends on the
        // last row before it.
        initTimeTip()
        adapter.notifyDataSetChanged()
        showEmpty()
    }

    // 与上一条相隔较久时在上方显示时间
    private fun initTimeTip() {
        // Row 0 always gets a tip; for the others, the gap to the row above decides. For 10:00,
        // 9:58 and 9:40, the 2-minute gap gives 9:58 no tip and the 18-minute gap gives 9:40 one.
        voiceList.forEachIndexed { index, vo ->
            vo.showTimeTip = index == 0 || Math.abs(voiceList[index - 1].createTime - vo.createTime) > TIME_TIP_SPACE
        }
    }

    private fun showEmpty() {
        if (voiceList.isEmpty()) {
            // INVISIBLE rather than GONE keeps the list's layout space while the empty view shows.
            binding.emptyRL.visibility = View.VISIBLE
            binding.recycleView.visibility = View.INVISIBLE
        } else {
            binding.emptyRL.visibility = View.INVISIBLE
            binding.recycleView.visibility = View.VISIBLE
        }
    }

    // ------------------------------------ 扫描 ------------------------------------

    private fun refreshClick() {
        // lastTime > 0 is passed to the dialog, and choice 1 reuses the same value as the scan
        // start.
        val lastTime = AudioDataSearchFindUtil.INSTANCE.getLastVoiceTime(sourceType)
        // 1: 只扫描最后一条之后的新语音 2: 全部重新扫描
        DialogUtil.showRefreshTip(this, lastTime > 0) {
            when (it) {
                1 -> startSearch(lastTime)
                2 -> startSearch(0L)
            }
        }
    }

    private fun startSearch(startTime: Long) {
        // The searching dialog is shown first; results reach the list only through the callback
        // registered in onCreate.
        SearchingTipDialog().showSearchingTip(this)
        AudioDataSearchFindUtil.INSTANCE.startSearch(this, sourceType, startTime, CommonContent.Time.FUTURE)
    }

    // ------------------------------------ 账号 ------------------------------------

    private fun showAccountPopup() {
        // A second tap on the chooser closes the open popup instead of stacking another.
        if (accountPopup?.isShowing == true) {
            dismissAccountPopup()
            return
        }
        val contentView = LayoutAccountChooseBinding.inflate(layoutInflater)
        // Full-screen, transparent and unclipped; outside touches are off, so a tap on its empty
        // root area closes it.
        val popupWindow = PopupWindow(contentView.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        popupWindow.isOutsideTouchable = false
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isClippingEnabled = false
        contentView.popupRootView.setOnClickListener { dismissAccountPopup() }
        contentView.accountRecycleView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        contentView.accountRecycleView.adapter = CommonItemAdapter(accountList) { parent ->
            AccountItemViewHolder(layoutInflater.inflate(R.layout.item_choose_account, parent, false))
        }.apply {
            setItemClickListener {
                val vo = it.any as AccountVo
                // The edit button renames the account. A tap anywhere else on the row switches to
                // that account, reloading only when it differs from the current one.
                if (it.clickView.id == R.id.editTv) {
                    editAccountName(vo)
                } else {
                    dismissAccountPopup()
                    if (vo.accountId != accountId) {
                        accountId = vo.accountId
                        loadData()
                    }
                }
            }
        }
        // 高度设为工具栏下方剩余的屏幕高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Below Android N the popup keeps its MATCH_PARENT height. From N on, for example, a
            // 2400 px screen with the toolbar bottom at 200 gives 2200.
            val visibleRect = Rect()
            binding.toolbar.getGlobalVisibleRect(visibleRect)
            popupWindow.height = resources.displayMetrics.heightPixels - visibleRect.bottom
        }
        accountPopup = popupWindow
        binding.popupBg.visibility = View.VISIBLE
        // Hides the backdrop view however the popup is dismissed.
        popupWindow.setOnDismissListener { binding.popupBg.visibility = View.GONE }
        popupWindow.showAsDropDown(binding.toolbar, 0, 0)
    }

    private fun dismissAccountPopup() {
        accountPopup?.dismiss()
        // Cleared so the next tap on the chooser builds a fresh popup.
        accountPopup = null
        binding.popupBg.visibility = View.GONE
    }

    private fun editAccountName(vo: AccountVo) {
        DialogUtil.inputNikeName(this, vo.nikeName) { name ->
            vo.nikeName = name
            // The shown name changes at once; the stored row is read and written back on a
            // background thread, and only if one exists for the id.
            thread {
                val accountDao = DatabaseManager.db.chatAccountDao()
                accountDao.queryByAccountId(vo.accountId).firstOrNull()?.let {
                    it.nickname = name
                    accountDao.insert(it)
                }
            }
            // The toolbar name changes only when the renamed account is the current one.
            if (vo.accountId == accountId) binding.accountTv.text = name
            dismissAccountPopup()
        }
    }

    // ------------------------------------ 日期查找 ------------------------------------

    /**
     * Days that hold voices are enabled; tapping one scrolls to its newest voice (offset = index in
     * the newest-first list).
     */
    private fun showDateSearch() {
        LoadingManager.show(this)
        thread {
            // Friend mode takes the times of the rows already loaded, which are all of them.
            // Account mode reads every row's time newest first, so each index matches a position
            // in voiceList.
            val times = if (isFriendMode()) voiceList.map { it.createTime }
            else if (accountId.isEmpty()) emptyList()
            else DatabaseManager.db.chatVoiceDao()
                .queryByAccountIdOrderCreateTimeDesc(sourceType, accountId, friendId, Int.MAX_VALUE.toLong())
                .map { it.createTime }
            val monthList = createDateList(times)
            ui {
                LoadingManager.dismiss(this@VoiceActivity)
                if (monthList.isEmpty()) {
                    toast(R.string.str_empty_date)
                } else {
                    showDateDialog(monthList)
                }
            }
        }
    }

    private fun createDateList(times: List<Long>): ArrayList<ChatRecordDateVo> {
        val monthList = arrayListOf<ChatRecordDateVo>()
        if (times.isEmpty()) return monthList
        // 每天最新一条语音在列表中的位置
        val dayOffset = LinkedHashMap<String, Long>()
        times.forEachIndexed { index, time ->
            val key = DateUtil.formatTime(time, DateUtil.FORMAT_YYYY_LINE_MM_LINE_DD)
            // Only the first index per day is stored, which in a newest-first list is that day's
            // newest voice: day 5 at 20:00 and 9:00, then day 3, give day 5 → 0 and day 3 → 2.
            if (!dayOffset.containsKey(key)) dayOffset[key] = index.toLong()
        }
        val today = DateUtil.formatTime(System.currentTimeMillis(), DateUtil.FORMAT_YYYY_LINE_MM_LINE_DD)
        val calendar = Calendar.getInstance()
        // The non-null assertions hold because times is not empty here; the range runs from the
        // oldest voice's month to the newest one's.
        calendar.timeInMillis = times.minOrNull()!!
        // Starting on day 1 makes DAY_OF_WEEK below describe the month's first day.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        val end = Calendar.getInstance()
        end.timeInMillis = times.maxOrNull()!!
        // Both end months are included: an oldest voice in November and a newest in February of
        // the next year give four months.
        while (calendar.get(Calendar.YEAR) < end.get(Calendar.YEAR) ||
            (calendar.get(Calendar.YEAR) == end.get(Calendar.YEAR) && calendar.get(Calendar.MONTH) <= end.get(Calendar.MONTH))
        ) {
            val dayList = arrayListOf<ChatRecordDateDayVo>()
            // 空出本月1号之前的星期格
            for (i in 1 until calendar.get(Calendar.DAY_OF_WEEK)) {
                // DAY_OF_WEEK is 1 for Sunday, so a month starting on Wednesday (4) gets three
                // blank cells with offset -1.
                dayList.add(ChatRecordDateDayVo(-1L, false, "", ""))
            }
            val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            for (day in 1..maxDay) {
                calendar.set(Calendar.DAY_OF_MONTH, day)
                val date = DateUtil.formatTime(calendar.timeInMillis, DateUtil.FORMAT_YYYY_LINE_MM_LINE_DD)
                val offset = dayOffset[date]
                // A day without voices gets offset -1 and is disabled; nowDay marks today's cell.
                dayList.add(ChatRecordDateDayVo(offset ?: -1L, offset != null, day.toString(), date).apply {
                    nowDay = date == today
                })
            }
            monthList.add(ChatRecordDateVo(DateUtil.formatTime(calendar.timeInMillis, DateUtil.FORMAT_YYYY_MM), dayList))
            // Back to day 1 before adding a month, so the next pass again starts on the first.
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.add(Calendar.MONTH, 1)
        }
        return monthList
    }

    private fun showDateDialog(monthList: ArrayList<ChatRecordDateVo>) {
        val recyclerView = RecyclerView(this)
        recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.str_search_date)
            .setView(recyclerView)
            .setNegativeButton(R.string.str_cancel) { d, _ -> d.dismiss() }
            .create()
        recyclerView.adapter = CommonItemAdapter(monthList) { parent ->
            SearchDateParentViewHolder(
                monthList,
                this,
                layoutInflater.inflate(R.layout.item_group_search_date, parent, false)
            )
        }.apply {
            setItemClickListener {
                // Blank and empty days carry -1 and are ignored, and the dialog stays open.
                val offset = it.any as Long
                if (offset >= 0) {
                    dialog.dismiss()
                    scrollToOffset(offset.toInt())
                }
            }
        }
        // Opens at the newest month, which is the last one built.
        recyclerView.scrollToPosition(monthList.size - 1)
        dialog.show()
    }

    private fun scrollToOffset(offset: Int) {
        // When the row is already loaded, it is scrolled to the top of the list.
        if (offset < voiceList.size) {
            (binding.recycleView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(offset, 0)
            return
        }
        // 该日期还没加载到，先补齐到该位置之后一页
        thread {
            // Loads enough rows to reach the target plus one page: with 100 shown and offset 250,
            // count is 250 and the list grows to 350.
            val list = queryPage(voiceList.size, offset + PAGE_COUNT - voiceList.size)
            ui {
                addVoices(list)
                // Checked again because fewer rows may come back, as in friend mode, where offsets
                // past 0 return nothing.
                if (offset < voiceList.size) {
                    (binding.recycleView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(offset, 0)
                }
            }
        }
    }

    // ------------------------------------ 多选操作 ------------------------------------

    private fun changeSelectState(select: Boolean) {
        isSelectState = select
        voiceList.forEach {
            it.isSelectState = select
            // Leaving select mode clears every check; entering it keeps them, which the long-press
            // path relies on.
            if (!select) it.isCheck = false
        }
        adapter.notifyDataSetChanged()
        showSelectState()
        showSelectCount()
    }

    private fun showSelectState() {
        binding.bottomMenuLL.visibility = if (isSelectState) View.VISIBLE else View.GONE
        binding.selectCountTv.visibility = if (isSelectState) View.VISIBLE else View.GONE
        binding.cancelChooseTv.visibility = if (isSelectState) View.VISIBLE else View.GONE
        binding.chooseTv.visibility = if (isSelectState) View.GONE else View.VISIBLE
    }

    private fun showSelectCount() {
        binding.selectCountTv.text = getString(R.string.str_select_tip_count, getSelectList().size)
    }

    // 按列表中的顺序(可拖动调整)
    private fun getSelectList(): ArrayList<ChatVoiceEntity> {
        // Keeps list order, so a drag in select mode changes the export order.
        return ArrayList(voiceList.filter { it.isCheck })
    }

    private fun export(operType: Int) {
        val selectList = getSelectList()
        if (selectList.isEmpty()) {
            toast(R.string.str_choose_record_tip)
            return
        }
        // 合并导出的完成回调来自 IO 协程，切回主线程再改列表
        OperVoiceUtil().startVoiceExport(this, selectList, operType) {
            ui { changeSelectState(false) }
        }
    }

    private fun forward() {
        val selectList = getSelectList()
        if (selectList.isEmpty()) {
            toast(R.string.str_choose_record_tip)
            return
        }
        PlayFloatingBallUIUtil.instance.showPermissionWindow(this, selectList) {}
    }

    private fun deleteTip() {
        val selectList = getSelectList()
        if (selectList.isEmpty()) {
            toast(R.string.str_choose_record_tip)
            return
        }
        // selectList is taken before the prompt, so the rows deleted are those checked when delete
        // was tapped.
        DialogUtil.showCommonBottomTextTip(
            this,
            getString(R.string.str_delete_tip, selectList.size),
            DialogConfigVo().apply {
                title = GetStringResUtils.get(R.string.str_tip)
                showCancel = true
            }
        ) {
            if (it) {
                deleteVoices(selectList)
            }
        }
    }

    /**
     * Removes the rows and the converted copies; the source path is recorded so a later scan does
     * not insert it again (VoiceInsertUtil filters on it).
     */
    private fun deleteVoices(selectList: ArrayList<ChatVoiceEntity>) {
        LoadingManager.show(this)
        thread {
            val now = System.currentTimeMillis()
            selectList.forEach {
                // For each row, both converted files are removed, and its source path is recorded
                // with its hashCode under one time shared by the whole batch.
                FileUtils.delete(it.enabledPath)
                FileUtils.delete(it.pcmPath)
                DatabaseManager.db.deleteVoiceRecordDao().insert(
                    DeletedVoiceRecordEntity(sourcePath = it.sourcePath, pathHashcode = it.sourcePath.hashCode(), createTime = now)
                )
            }
            // All rows are deleted in one call, after the files and records are handled.
            DatabaseManager.db.chatVoiceDao().delete(*selectList.toTypedArray())
            ui {
                LoadingManager.dismiss(this@VoiceActivity)
                // The deleted rows leave the shared list on the UI thread. Time tips are redone
                // because neighbours changed, and select mode stays on with the count refreshed.
                voiceList.removeAll(selectList.toSet())
                initTimeTip()
                adapter.notifyDataSetChanged()
                showEmpty()
                showSelectCount()
                toast(R.string.str_delete_success)
            }
        }
    }
}
