/*
 * Holds the export list's state in three StateFlows: the rows built from export records, a map of
 * selected row positions, and an edit-mode flag. getExportAudioList starts collecting the DAO
 * records; each emission rebuilds the rows, carries over the current edit mode and clears the
 * selection. The selection methods rebuild rows with copy, so collectors receive new values.
 * deleteSelected removes the selected rows' files and records.
 */
package com.ab.main.ui.module.frameset.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ab.main.base.database.DatabaseManager
import com.ab.main.base.utils.file.FileUtils
import com.ab.main.ui.bean.vo.ExportFileVo
import com.ab.main.ui.common.CommonContent
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExportFragmentViewModel @Inject constructor() : ViewModel() {

    private val _audioList = MutableStateFlow<List<ExportFileVo>>(mutableListOf())
    val audioList: StateFlow<List<ExportFileVo>> get() = _audioList

    /**
     * Keys are row positions in _audioList. The insertion order of the map from mutableMapOf is
     * the order the rows were picked, and numbering relies on it.
     */
    private val _selectMap = MutableStateFlow<MutableMap<Int, ExportFileVo>>(mutableMapOf())
    val selectMap: StateFlow<MutableMap<Int, ExportFileVo>> get() = _selectMap

    private val _isEditMode = MutableStateFlow<Boolean>(false)
    val isEditMode: StateFlow<Boolean> get() = _isEditMode

    fun getExportAudioList() {
        viewModelScope.launch {
            DatabaseManager.db.exportRecordDao()
                .observeAllRecords()
                .collect {
                    // Each record emission replaces every row and resets the selection, so stored
                    // positions never point into an older list.
                    _audioList.value = it.map { exportRecordEntity ->
                        ExportFileVo(exportRecordEntity).apply {
                            isSelectState = isEditMode.value
                        }
                    }
                    _selectMap.value = mutableMapOf()
                }
        }
    }

    /**
     * 更新选择状态并重新计算序号
     */
    fun updateChoose(position: Int, chooseStatus: Boolean) {
        viewModelScope.launch {
            if (!chooseStatus) { // 取消选择
                val updatedList = _audioList.value.toMutableList().apply {
                    // Unchecking a row clears its number. The remaining rows are then renumbered
                    // by their order in the map.
                    this[position] = this[position].copy(
                        isCheck = false,
                        index = 0
                    )
                }
                _audioList.emit(updatedList)
                val updatedSelectMap =
                    _selectMap.value.toMutableMap().apply {
                        remove(position)
                    }
                // For example, after picking rows 4, 1 and 7, removing row 1 leaves keys [4, 7],
                // so row 4 gets number 1 and row 7 gets number 2.
                updatedSelectMap.forEach { (index, i) ->
                    val number = updatedSelectMap.keys.toList().indexOf(index) + 1
                    updatedList[index] = updatedList[index].copy(
                        isCheck = true,
                        index = number,
                    )
                }
                _selectMap.emit(updatedSelectMap)
            } else {
                val updatedSelectMap =
                    _selectMap.value.toMutableMap().apply {
                        // The map is emitted before the row is built, so count() already includes
                        // this row and it gets the newest number, for example 3 for the third
                        // pick. Re-picking a selected position replaces its entry and keeps the
                        // count unchanged.
                        put(position, _audioList.value[position])
                    }
                _selectMap.emit(updatedSelectMap)
                val updatedList = _audioList.value.toMutableList().apply {
                    this[position] = this[position].copy(
                        isCheck = true,
                        index = _selectMap.value.count()
                    )
                }
                _audioList.emit(updatedList)
            }
        }
    }

    /**
     * 设置编辑模式
     */
    fun setMode(isEdit: Boolean) {
        if (_isEditMode.value == isEdit) return
        viewModelScope.launch {
            // Switching mode unchecks every row and empties the selection, but it leaves each
            // row's number as it was.
            val updateList = _audioList.value.map { it.copy(isSelectState = isEdit, isCheck = false) }
            _audioList.emit(updateList)
            _selectMap.emit(mutableMapOf())
            _isEditMode.emit(isEdit)
        }
    }

    /**
     * 删除选中的文件
     */
    fun deleteSelected(): Flow<Boolean> {
        return flow {
            withContext(Dispatchers.IO) {
                // Deletes each selected file and a file of the same name under the MUSIC
                // directory. Then one DAO call removes all records with those paths, and all of
                // this runs on the IO dispatcher.
                selectMap.value.toList().forEach {
                    FileUtils.delete(it.second.path)
                    FileUtils.delete(CommonContent.AppSaveFilePath.MUSIC + File(it.second.path).name)
                }
                val deletePaths = selectMap.value.values.toList().map {
                    it.path
                }.toMutableList()
                DatabaseManager.db.exportRecordDao()
                    .deleteByPaths(deletePaths.toTypedArray())
            }
            // The emit sits outside withContext because a flow may only emit from its collector's
            // context.
            emit(true)
        }
    }

    /**
     * 全选或取消全选并更新序号
     */
    fun chooseAllOrCancel(chooseAll: Boolean) {
        viewModelScope.launch {
            val updatedSelectMap = mutableMapOf<Int, ExportFileVo>()
            // Select-all numbers every row by position plus one. Cancelling writes the same
            // numbers but leaves the map empty.
            val updatedList = _audioList.value.mapIndexed { index, exportFileVo ->
                val newItem =
                    exportFileVo.copy(
                        isCheck = chooseAll,
                        index = index + 1
                    )
                if (chooseAll) {
                    updatedSelectMap[index] = newItem
                }
                newItem
            }
            _audioList.emit(updatedList)
            _selectMap.emit(updatedSelectMap)
        }
    }

    fun getSelectedSize(): Int {
        return selectMap.value.size
    }
}
