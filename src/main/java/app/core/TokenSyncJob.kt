package app.core

import com.ab.main.base.vo.ResultLoginVo
import com.ab.main.base.vo.ResultVo
import com.ab.main.ui.data.remote.oldhttp.ApiLogin
import com.ab.main.ui.data.repository.impl.LoginRepositoryImpl as MinApp
import com.ab.main.ui.utils.UserInfoUtil
import kotlin.Unit
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import java.util.HashMap

/**
 * 把 userId 和 token 交给 apiService，回调结果写入当前 ProducerScope，直到通道关闭
 */
fun MinApp.syncTokenToTextDebugging(userId: String, token: String): suspend ProducerScope<Any?>.() -> Unit = {
    val wi = this
    val jsonData = HashMap<String, Any?>()
    jsonData["userId"] = userId
    jsonData["token"] = token
    val service = ApiLogin()
    // Stores the login info on success and clears it otherwise, then sends the status.
    val callback: (ResultVo<ResultLoginVo>) -> Unit = {
        if (it.status) UserInfoUtil.initLoginInfo(it.data) else UserInfoUtil.clearLoginInfo()
        wi.trySend(it.status)
    }
    service.login(jsonData, callback)
    awaitClose { }
}
