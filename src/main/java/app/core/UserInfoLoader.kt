/*
 * Both stored values are read before the request, and the call suspends until the login flow stops
 * emitting to the handler.
 */
package app.core

/**
 * 读取本地保存的用户 ID 与令牌，拉取用户信息并交给 [DeviceMigrateHandler] 处理。
 */
private suspend fun loadUserInfo(api: Dispatcher4) {
    val userId = MmkvStore.getString("USER_ID", "")
    val userToken = MmkvStore.getString("TOKEN", "")
    api.userService.login(userId = userId, token = userToken)
        .collect(DeviceMigrateHandler(6, api))
}
