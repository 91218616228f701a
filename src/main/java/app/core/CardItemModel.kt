/*
 * A mutable item filled field by field or from an export record, after which finalizeItem derives
 * fileName and name from path and title. Because id and key are both the path, two items with the
 * same path count as one to selection.
 */
package app.core

import com.ab.main.base.database.entity.ExportRecordEntity
import java.io.File

/**
 * An audio file offered by the file selector: from the media library (content uri, display title)
 * or from the export records (local path). Its id and key are the path.
 */
class CardItemModel() {
    var title: String = ""
    var path: String = ""
    var uri: String = ""
    @JvmField
    var contentUri: String? = null
    var size: Long = 0
    var dateAdded: Long = 0
    var fileName: String = ""
    var name: String = ""
    var selected: Boolean = false
    var isLocked: Boolean = false
    var width: Int = 0
    var height: Int = 0
    var count: Int = 0

    val id: String get() = path
    val key: String get() = path

    fun isSelected(): Boolean = selected

    constructor(record: ExportRecordEntity) : this() {
        path = record.path
        size = record.size
        dateAdded = record.createTime
        finalizeItem()
    }

    /** Derives the file name and display name from the path (or the title) and keeps the content uri. */
    fun finalizeItem() {
        // For the path "/music/a.mp3" and an empty title, fileName and name both become "a.mp3"; a
        // non-empty title is kept as name, and an empty uri leaves contentUri untouched.
        fileName = File(path).name
        name = title.ifEmpty { fileName }
        if (uri.isNotEmpty()) contentUri = uri
    }
}
