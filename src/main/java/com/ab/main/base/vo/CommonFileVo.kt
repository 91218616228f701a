package com.ab.main.base.vo

import com.ab.main.base.database.entity.ExportRecordEntity
import java.io.File

/** A file or folder offered by the file selector; createTime is in milliseconds. */
class CommonFileVo() {
    var fileName = ""
    var path = ""
    var size: Long = 0
    var createTime: Long = 0
    var isDirectory = false
    var isSelected = false
    val fileFormat: String get() = path.substringAfterLast('.', "")

    constructor(file: File) : this() {
        fileName = file.name
        path = file.absolutePath
        size = file.length()
        createTime = file.lastModified()
        isDirectory = file.isDirectory
    }

    constructor(record: ExportRecordEntity) : this() {
        path = record.path
        fileName = File(path).name
        size = record.size
        createTime = record.createTime
    }
}
