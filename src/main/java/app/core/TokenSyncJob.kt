package app.core


import kotlin.Unit
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import java.util.HashMap

/**
 * 把 userId 和 token 交给 apiService，回调结果写入当前 ProducerScope，直到通道关闭
 */
fun MinApp.syncTokenToTextDebugging(userId: String, token: String): suspend ProducerScope<Any?>.() -> Unit = {
    val wi = this
    val jsonData = HashMap<String, String>()
    jsonData["userId"] = userId
    jsonData["token"] = token
    val service = apiService
    val callback = TokenSyncCallback(this@syncTokenToTextDebugging, wi, 0)
    service.sendHttpBashCodeSuspend(jsonData, callback)
    awaitClose(CloseCallback(12))
}
