/*
 * Holds key names as compile-time constants, each with a value spelled like its own name; being
 * const, they are inlined where used, so each key's spelling is kept in one place.
 */
package com.ab.main.base.vo

object HttpParam {

    const val index = "index"
    const val offset = "offset"
    const val pageSize = "pageSize"
    const val data = "data"
    const val openId = "openId"
    const val invitedCode = "invitedCode"
    const val type = "type"
    const val productType = "productType"
    const val dubType = "dubType"
    const val amount = "amount"
    const val showType = "showType"
    const val platformType = "platformType"
    const val accessToken = "accessToken"
    const val productId = "productId"
    const val userId = "userId"
    const val token = "token"
    const val orderNo = "orderNo"

}
