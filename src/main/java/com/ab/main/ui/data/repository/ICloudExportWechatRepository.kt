package com.ab.main.ui.data.repository

/**
 * 云提取仓库定义接口
 */
interface ICloudExportWechatRepository {
}
