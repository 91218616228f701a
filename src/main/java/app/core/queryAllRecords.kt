package app.core

import com.ab.main.base.database.dao.ExportRecordDao
import com.ab.main.base.database.entity.ExportRecordEntity
import kotlinx.coroutines.flow.first

/** Every export record as the table holds it now. */
suspend fun queryAllRecords(dao: ExportRecordDao): List<ExportRecordEntity> = dao.observeAllRecords().first()
