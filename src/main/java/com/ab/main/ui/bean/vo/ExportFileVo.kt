/*
 * Holds one exported file record for a list row, plus selection flags and a list position.
 */
package com.ab.main.ui.bean.vo

import com.ab.main.base.database.entity.ExportRecordEntity

data class ExportFileVo(
    var id: Long= 0,
    var path: String = "",
    var size: Long= 0,
    var createTime:Long=0,
    var isSelectState: Boolean,
    var isCheck: Boolean = false,
    var index:Int=0
) {
    /**
     * Copies the entity's id, path, size and creation time; isSelectState is false, and isCheck
     * and index keep their defaults of false and 0.
     */
    constructor(entity: ExportRecordEntity) : this(
        entity.id,
        entity.path,
        entity.size,
        entity.createTime,
        false,
    )

}
