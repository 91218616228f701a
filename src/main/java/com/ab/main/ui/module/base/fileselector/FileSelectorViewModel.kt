/*
 * Holds the picker screen's state: the rows shown, the chosen files keyed by path, and the
 * selected tab. Rows come from the repository, either all audio or one directory's contents, and
 * each query receives the current chosen map. Each directory listing is pushed onto a history
 * stack, which onBackPressed pops to step back, while getAllAudios clears it. Every selection
 * change publishes a fresh read-only map.
 */
package com.ab.main.ui.module.base.fileselector

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ab.main.base.vo.CommonFileVo
import com.ab.main.ui.data.repository.impl.GetAudiosRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class FileSelectorViewModel @Inject constructor(
    private val audiosRepository: GetAudiosRepositoryImpl
) : ViewModel() {

    private val _tabSelect = MutableLiveData<String>()
    private val _showList = MutableLiveData<List<CommonFileVo>>()
    /**
     * Keyed by path, so choosing the same file again keeps one entry.
     */
    private val _chooseAudiosMap = MutableLiveData<Map<String, CommonFileVo>>()

    val tabSelected: LiveData<String> = _tabSelect
    val showList: LiveData<List<CommonFileVo>> = _showList
    val chooseAudioMap: LiveData<Map<String, CommonFileVo>> = _chooseAudiosMap

    /** Whether several files may be chosen (the screen's MULTIPLE extra). */
    @JvmField
    var multiple = false

    // Lists shown for each opened directory, used to step back
    private val historyShowDirList = ArrayList<List<CommonFileVo>>()

    init {
        _chooseAudiosMap.value = mutableMapOf()
    }

    fun changeDirPath(path: String) {
        viewModelScope.launch {
            _showList.value = audiosRepository.getDirAndAudioByPath(path, _chooseAudiosMap.value ?: mapOf())
            // The listing is recorded right after it is published, so the top of the history
            // always matches the shown list.
            historyShowDirList.add(_showList.value!!)
        }
    }

    fun getAllAudios() {
        historyShowDirList.clear()
        viewModelScope.launch {
            _showList.value = audiosRepository.getAudios(_chooseAudiosMap.value ?: mapOf())
        }
    }

    fun onBackPressed(): Boolean {
        // The top entry is the current listing, so stepping back needs two entries. After opening
        // A then B, the history is [A, B]. The first back shows A and returns false; the next
        // returns true, leaving the back press to the caller.
        if (historyShowDirList.size > 1) {
            historyShowDirList.removeAt(historyShowDirList.size - 1)
            _showList.value = historyShowDirList.get(historyShowDirList.size - 1)
            return false
        }
        return true
    }

    /**
     * Paths come out in the chosen map's iteration order.
     */
    fun getChooseData(): ArrayList<String> {
        val data = arrayListOf<String>()
        chooseAudioMap.value?.values?.forEach {
            data.add(it.path)
        }
        return data
    }

    fun chooseItem(isChoose: Boolean, itemVo: CommonFileVo, isMultiple: Boolean) {
        val currentMap = _chooseAudiosMap.value ?: emptyMap()
        val newMap = currentMap.toMutableMap()

        if (isChoose) {
            // In single mode, choosing B while A is chosen leaves only B.
            if (!isMultiple) newMap.clear()
            newMap[itemVo.path] = itemVo
        } else {
            newMap.remove(itemVo.path)
        }

        // A new map object is published, so observers never see an earlier value change underneath
        // them.
        _chooseAudiosMap.value = newMap.toMap()
    }

    /** A tap on a row: a folder opens, a file is chosen or, when chosen already, let go. */
    fun onItemClick(itemVo: CommonFileVo) {
        if (itemVo.isDirectory) {
            changeDirPath(itemVo.path)
        } else {
            // The chosen flag is true when the path is absent or the map is null, and false when
            // the path is present; this toggles the row.
            chooseItem(_chooseAudiosMap.value?.containsKey(itemVo.path) != true, itemVo, multiple)
        }
    }

    fun setChooseTab(tabContent: String) {
        _tabSelect.value = tabContent
    }

}
