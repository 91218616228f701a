/*
 * Wraps a single invite code string in a data class with a mutable property.
 */
package com.ab.main.ui.bean.vo

data class InviteCodeVo(var inviteCode:String)
