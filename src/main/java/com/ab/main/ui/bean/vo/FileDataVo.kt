/*
 * A mutable holder for one file's display fields, which start as empty, zero or false.
 */
package com.ab.main.ui.bean.vo

class FileDataVo{
    //用于显示
    var name: String = ""
    var absolutePath: String = ""
    var createTime: Long = 0
    var length: Long = 0
    var isDirectory = false
    var canRead = false
}
