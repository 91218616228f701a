/*
 * Shows the list of exported audio files and lets the user select, share, join or delete them.
 * ExportFragmentViewModel owns the state as three flows: the file list, the selection map and the
 * edit-mode flag. The fragment collects these flows into the adapter and the back-press callback,
 * and the adapter's click, long-press and choose callbacks write back into the view model. Joining
 * runs a name dialog, then an IO coroutine that merges and copies the files, then main-thread work
 * that records the file and opens it. Files returned by another activity are sorted by their
 * directory into the cache file list.
 */
package com.ab.main.ui.module.frameset.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.FileShareHelper as FileShareUtil
import com.ab.main.R
import com.ab.main.base.utils.file.FileUtils
import com.ab.main.base.utils.log
import com.ab.main.base.utils.toast
import com.ab.main.databinding.FragmentExportedBinding
import com.ab.main.ui.bean.vo.DialogConfigVo
import com.ab.main.ui.bean.vo.ExportFileVo
import com.ab.main.ui.common.CommonContent
import com.ab.main.ui.dialog.BuyVipTipDialog
import com.ab.main.ui.dialog.DialogUtil
import com.ab.main.ui.dialog.ProgressDialog
import com.ab.main.ui.dialog.SetFileNameDialog
import com.ab.main.ui.module.audio.activity.AudioDetailActivity
import com.ab.main.ui.module.frameset.adapter.ExportFilesItemAdapter
import com.ab.main.ui.utils.CacheFileUtil
import com.ab.main.ui.utils.CommonSqlOperUtil
import com.ab.main.ui.utils.GetAppType
import com.ab.main.ui.utils.GetStringResUtils
import com.ab.main.ui.utils.GoToMiniProgram
import com.ab.main.ui.utils.UserInfoUtil
import com.ab.main.ui.utils.permission.ApplyStoragePermissionUtil
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

@AndroidEntryPoint
class ExportedFragment : Fragment() {

    /**
     * Assigned in onCreateView, so any access before the view exists throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentExportedBinding
    /**
     * Scoped to this fragment through viewModels(), so selection and edit mode survive
     * configuration changes while the fragment lives.
     */
    internal val viewModel by viewModels<ExportFragmentViewModel>()

    //返回键回调
    internal var onBackPressedCallback: OnBackPressedCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentExportedBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Setup runs here because the binding already exists at this point; it also triggers the first
     * load of the exported list.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        initObserver()
        initClickEvents()
        binding.recycleView.apply {
            layoutManager = LinearLayoutManager(this@ExportedFragment.context).also {
                it.orientation = LinearLayoutManager.VERTICAL
            }
            // Touching the lazy audioListAdapter here is what creates it.
            adapter = audioListAdapter
        }
        binding.versionTV.text = GetAppType.getVersionInfo()
        //加载已经导出的数据
        viewModel.getExportAudioList()
    }

    override fun onResume() {
        super.onResume()
        // The enabled state starts from the current edit mode, and tying it to viewLifecycleOwner
        // removes it with the view. Each resume stores a new callback in this field.
        onBackPressedCallback = requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, viewModel.isEditMode.value) {
                //退出编辑模式
                viewModel.setMode(false)
            }
    }

    override fun onPause() {
        super.onPause()
        // Disabling on pause stops the callback from taking back presses while this fragment is
        // not in front.
        onBackPressedCallback?.isEnabled = false
    }

    private fun initObserver() {
        lifecycleScope.launch {
            viewModel.audioList.collect {
                audioListAdapter.submitList(it)
            }
        }
        lifecycleScope.launch {
            // A selection change does not change the submitted list, so every row is rebound to
            // redraw its selected state.
            viewModel.selectMap.collect {
                audioListAdapter.notifyDataSetChanged()
            }
        }

        lifecycleScope.launch {
            viewModel.isEditMode.collect {
                // Back press is intercepted only in edit mode, where it leaves edit mode instead
                // of leaving the screen.
                onBackPressedCallback?.isEnabled = it
            }
        }
    }

    //Item点击事件
    internal val itemClickListener: (ExportFileVo) -> Unit = {
        log("当前路径=>${Gson().toJson(it)}")
        AudioDetailActivity.intentThis(requireActivity(), it.path)
    }

    //item长按
    internal val itemLongClickListener: (Int) -> Unit = {
        //选中
        if (!viewModel.isEditMode.value) {
            // A long press outside edit mode enters it and selects the pressed row; inside edit
            // mode a long press does nothing.
            viewModel.setMode(true)
            viewModel.updateChoose(it, true)
        }
    }

    //Item选中事件
    internal val itemChooseListener: (Int, Boolean) -> Unit = { pos, isSelected ->
        viewModel.updateChoose(pos, isSelected)
    }
    //列表适配器
    internal val audioListAdapter by lazy {
        // The three listener properties are declared above this delegate, so they are already
        // initialized when the adapter is built.
        ExportFilesItemAdapter(itemClickListener, itemLongClickListener, itemChooseListener)
    }

    //初始化点击事件
    private fun initClickEvents() = binding.run {
        myGroupLL.setOnClickListener {
            GoToMiniProgram().launchMiniProgramMain()
        }
        cloudExportLL.setOnClickListener {
            ApplyStoragePermissionUtil.checkAndApply(requireActivity()) { }
        }
        exportAudioLL.setOnClickListener {
            ApplyStoragePermissionUtil.checkAndApply(requireActivity()) { }

        }
        miniMainLL.setOnClickListener {
            GoToMiniProgram().launchMiniProgramMain()
        }
        chooseTv.setOnClickListener {
            viewModel.setMode(true)
        }
        cancelEditIv.setOnClickListener {
            viewModel.setMode(false)
        }
        //编辑模式下反选
        cancelChooseTv.setOnClickListener {
            // The view's isSelected flag holds the toggle state: true means everything is chosen
            // and the label offers to cancel. The next tap flips the label, the flag and the
            // selection together.
            if (cancelChooseTv.isSelected) {
                cancelChooseTv.text = resources.getText(R.string.str_select_all)
                cancelChooseTv.isSelected = false
                viewModel.chooseAllOrCancel(false)
            } else {
                cancelChooseTv.text = resources.getText(R.string.str_cancel_choose)
                cancelChooseTv.isSelected = true
                viewModel.chooseAllOrCancel(true)
            }
        }
        //点击发送
        sendTv.setOnClickListener {
            // Sharing needs exactly one selected file. With 0 selected it shows the empty tip,
            // with 2 or more the share tip. A non-VIP user gets the buy dialog. Otherwise the
            // single entry's path is shared and edit mode ends.
            val selectList = viewModel.selectMap.value
            if (selectList.isEmpty()) {
                val tipStr = resources.getString(R.string.str_empty_count_tip)
                tipStr.toast()
                return@setOnClickListener
            }
            if (selectList.size > 1) {
                val tipStr = resources.getString(R.string.str_share_tip)
                tipStr.toast()
                return@setOnClickListener
            }

            if(!UserInfoUtil.checkIsVip()){
                val buyVipTipDialog = BuyVipTipDialog()
                buyVipTipDialog.showBuyVIPTip(requireActivity())
                return@setOnClickListener
            }
            //分享选中的单个文件
            selectList.entries.first().let {
                FileShareUtil.shareFile(
                    requireActivity(), File(it.value.path), GetStringResUtils.get(R.string.str_send))
            }
            //退出多选
            viewModel.setMode(false)
        }
        //点击合拼
        jointTv.setOnClickListener {
            // Joining needs at least two files; with one selected only the minimum-count tip
            // appears.
            val selectCount = viewModel.getSelectedSize()
            if (selectCount < 2) {
                val str = resources.getString(R.string.str_min2_tip)
                str.toast()
                return@setOnClickListener
            }
            // toMutableList gives a new list, so later changes to the selection map do not change
            // the list being joined.
            inputJoinFileName(viewModel.selectMap.value.values.toMutableList())
        }
        //点击删除
        deleteTv.setOnClickListener {
            // The dialog text is formatted with the count, for example 3 selected files fills
            // str_delete_tip with 3. DeleteSelectedObserver then handles the dialog's result.
            val removeList = viewModel.selectMap.value.values.toMutableList()
            if (removeList.isEmpty()) {
                resources.getString(R.string.str_empty_count_tip).toast()
                return@setOnClickListener
            }
            val tipStr = resources.getString(R.string.str_delete_tip, removeList.size)
            val vo = DialogConfigVo().apply {
                showCancel = true
                title = resources.getString(R.string.str_tip)
            }
            //删除确认回调
            DialogUtil.showCommonBottomTextTip(
                requireActivity(),
                tipStr, vo
            ) {
                DeleteSelectedObserver(this@ExportedFragment).invoke(it)
            }
        }
    }

    //输入合拼文件名
    private fun inputJoinFileName(removeList: MutableList<ExportFileVo>) {
        val setFileNameDialog = SetFileNameDialog()
        // The suggested name is the localized joint string plus ".mp3", and the dialog works
        // inside the private audio directory.
        val defaultName = GetStringResUtils.get(R.string.str_joint) + ".mp3"
        val tempDir = CommonContent.PrivatelyFileDir.AudioDir
        setFileNameDialog.showDialog(requireContext(), defaultName, tempDir) { _, fileName ->
            //调用合拼方法
            val jointTempFilePath = CacheFileUtil.getEnableCachePath(".mp3")
            val loadingDialog: AlertDialog = ProgressDialog.showLoadingDialog(
                requireActivity(), GetStringResUtils.get(R.string.str_audio_data_loading)
            )
            //开始合拼音频
            lifecycleScope.launch(Dispatchers.IO) {
                // Joining starts at index 0 of the selected list.
                joinMp3File(removeList, 0, jointTempFilePath, fileName, loadingDialog)
            }
        }
    }

    @Suppress("SameParameterValue")
    internal fun joinMp3File(
        removeList: MutableList<ExportFileVo>, index: Int,
        jointTempFilePath: String, targetPath: String, loadingDialog: AlertDialog
    ) {
        // Each call takes another fresh cache path as scratch output. jointTempFilePath is passed
        // as both the first and last argument, and the copy below reads the result from it.
        val newTempCachePath = CacheFileUtil.getEnableCachePath(".mp3")
        lifecycleScope.launch(Dispatchers.IO) {
            //合拼音频
            val joinRes = async {
                AudioJointHandler.jointVo2Mp3File(
                    jointTempFilePath, newTempCachePath, index, removeList, jointTempFilePath
                )
            }
            // The copy runs only after a successful join, and the success step runs only after a
            // successful copy. The loading dialog is hidden after the if in both outcomes.
            if (joinRes.await()) {
                //合拼成功 把临时文件拷贝到目标文件夹
                val copySuccess = async { FileUtils.copy(jointTempFilePath, targetPath) }
                if (copySuccess.await()) {
                    // The success step shows a toast and starts an activity, so it is moved to the
                    // main thread.
                    launch(Dispatchers.Main) {
                        joinMp3Success(targetPath) //合拼成功 跳转到播放页
                    }
                }
            }
            //隐藏加载动画
            withContext(Dispatchers.Main) {
                loadingDialog.hide()
            }
        }
    }

    //合拼音频成功
    internal fun joinMp3Success(jointFilePath: String) {
        //弹出提示
        toast(R.string.str_tip5)
        //添加到导出数据库表中
        CommonSqlOperUtil()
            .exportInsert(File(jointFilePath), CommonContent.ExportSourceType.Cut)
        //跳转到播放
        viewModel.setMode(false)
        // The detail screen opens on the copied target path, not on the cache file.
        AudioDetailActivity.intentThis(requireActivity(), jointFilePath)
    }

    fun hintTitleBar() {
        // Needs the binding, so it may be called only after onCreateView.
        binding.titleBarRl.visibility = View.GONE
    }

    //Activity 返回值
    internal val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (CommonContent.RequestCode.ActivityForResultCode == result.resultCode) {
                // Only results with the app's ActivityForResultCode are handled. A missing
                // "FILE_PATH" extra or an empty list is ignored.
                result.data?.getStringArrayListExtra("FILE_PATH")?.let { pathList ->
                    if (pathList.isNotEmpty()) {
                        //拷贝到自己的文件夹
                        copyFile(pathList)
                    }
                }
            }
        }

    //拷贝文件
    private fun copyFile(pathList: List<String>) {
        // Each path is classified by its parent directory, and files without a parent are skipped.
        // CacheDir is checked before AudioDir, so a path containing both is treated as cached.
        lifecycleScope.launch(Dispatchers.IO) {
            for (fileName in pathList) {
                val audioModel = File(fileName)
                val parentFile = audioModel.parentFile
                parentFile?.let { parent ->
                    when {
                        parent.path.contains(CommonContent.PrivatelyFileDir.CacheDir) -> {
                            //缓存目录中的文件
                            File(fileName).let {
                                //加载到文件列表
                                CacheFileUtil.getCacheFileList().add(it.path)
                            }
                        }
                        parent.path.contains(CommonContent.PrivatelyFileDir.AudioDir) -> {
                            //已在音频私有文件夹中，无需处理
                        }
                        else -> {
                            //导入到音频私有文件夹
                            val audioStoragePath =
                                CacheFileUtil.getEnableCachePath(File(fileName).name)
                            // takeIf yields the file only when the copy returned true. The
                            // existence check then ensures the source is deleted only after a
                            // confirmed copy.
                            val handCopyAudioFile: File? =
                                File(audioStoragePath).takeIf { FileUtils.copy(fileName, audioStoragePath) }
                            if (handCopyAudioFile != null && handCopyAudioFile.exists()) {
                                //加载到文件列表
                                CacheFileUtil.getCacheFileList().add(handCopyAudioFile.path)
                                File(fileName).delete()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // The callback is removed before super.onDestroy, even though it is also bound to the view
        // lifecycle.
        onBackPressedCallback?.remove()
        super.onDestroy()
    }

}
