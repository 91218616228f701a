/*
 * Holds one account's id, nickname, a count and a checked flag.
 */
package com.ab.main.base.vo

class AccountVo {
    /** 用户id*/
    var accountId = ""
    /** 用户昵称*/
    var nikeName = ""
    var count: Long = 0
    var checked = false
}
