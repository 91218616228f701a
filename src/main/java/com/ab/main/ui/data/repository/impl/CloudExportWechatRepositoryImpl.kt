package com.ab.main.ui.data.repository.impl

import com.ab.main.ui.data.repository.ICloudExportWechatRepository
import javax.inject.Inject

/**
 * 云提取仓库实现类
 */
class CloudExportWechatRepositoryImpl @Inject constructor() : ICloudExportWechatRepository {

}
