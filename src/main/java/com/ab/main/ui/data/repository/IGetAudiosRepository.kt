package com.ab.main.ui.data.repository

import com.ab.main.base.vo.CommonFileVo

/**
 * 获取音频仓库定义接口
 */
interface IGetAudiosRepository {
    /**
     * 从手机端获取到音频列表
     */
    suspend fun getAudios(chooseMap: Map<String,Any>): List<CommonFileVo>

    /**
     * 扫描指定路径下面的 音频文件或目录
     */
    suspend fun getDirAndAudioByPath(dirPath:String,chooseMap: Map<String,Any>): List<CommonFileVo>
}
