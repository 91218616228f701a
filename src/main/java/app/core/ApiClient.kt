/*
 * Sends JSON POST requests to the gateway endpoint and routes every outcome to a ProgressListener.
 * postRequest builds the payload with RequestBodyFactory, serializes it with the shared gson, logs
 * it, checks connectivity, then enqueues the call on the shared OkHttp client with a
 * ResponseHandler. If building the body fails or no network has internet capability, the call is
 * skipped. In that case a ResultRunnable with code 12 is posted instead, carrying a response from
 * buildErrorResponse, which also applies markSilentFailure.
 */
package app.core

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.core.AppContextHolder2 as AppContext
import app.core.BackgroundExecutor as MainThreadDispatcher
import com.google.gson.Gson

object ApiClient {

    val mediaType = MediaTypeParser.parse("application/json; charset=utf-8")
    val gson = Gson()

    /**
     * Sets silent only for a SILENT toast on a response whose enabled is false. Counts 201, 402
     * and 403 leave silent unchanged.
     */
    fun markSilentFailure(response: BuyHistoryPage, toastType: ToastType) {
        if (toastType == ToastType.SILENT && !response.enabled) {
            when (response.count) {
                201, 402, 403 -> {
                }
                else -> response.silent = true
            }
        }
    }

    fun buildErrorResponse(toastType: ToastType, message: String): BuyHistoryPage {
        // Maps the toast ordinal to the failure code: ordinals 0 and 2 give 101, ordinal 1 gives
        // 102, and any other ordinal throws.
        val count = when (toastType.ordinal) {
            0 -> 101
            1 -> 102
            2 -> 101
            else -> throw NoWhenBranchMatchedException()
        }
        val response = GatewayResponseParser.failure(count, message)
        markSilentFailure(response, toastType)
        return response
    }

    @JvmStatic
    fun postRequest(apiName: String, params: Any?, responseClass: Class<*>, toastType: ToastType, callback: ProgressListener?) {
        val errorMessage: String
        val body: String
        try {
            val payload = RequestBodyFactory.make(params, apiName)
            // Passed on to ResponseHandler. It is empty when the payload has no errorBody or the
            // errorBody has no message.
            errorMessage = payload.errorBody?.message ?: ""
            body = gson.toJson(payload)
        } catch (e: Exception) {
            val message = "构建请求体失败: $apiName"
            Registry3.factory.error(message, e)
            val tip = ErrorLog.getString(StringIds.str_net_error_tip5)
            val response = buildErrorResponse(toastType, tip)
            MainThreadDispatcher.post(ResultRunnable(response, 12, callback))
            return
        }

        val requestLog = "接口请求=>$apiName==>$body"
        Registry3.factory.info(requestLog)

        // hasInternet stays false unless an active network exists and its capabilities report
        // internet access. The check does not require a validated connection.
        val manager = AppContext.get().getSystemService("connectivity") as ConnectivityManager
        val activeNetwork: Network? = manager.activeNetwork
        var hasInternet = false
        if (activeNetwork != null) {
            val networkCapabilities: NetworkCapabilities? = manager.getNetworkCapabilities(activeNetwork)
            if (networkCapabilities != null) {
                hasInternet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
        }
        if (!hasInternet) {
            val cancelLog = "接口请求=>$apiName 取消：当前无可用网络"
            Registry3.factory.warn(cancelLog)
            val tip = ErrorLog.getString(StringIds.str_net_error_tip5)
            val response = buildErrorResponse(toastType, tip)
            MainThreadDispatcher.post(ResultRunnable(response, 12, callback))
            return
        }

        val builder = RequestBuilder()
        builder.method("POST", RequestPayload.create(body, mediaType))
        builder.url((System.getProperty("app.api.base") ?: "https://gateway.example") + "/gateway/ws/api.do")
        val request = builder.build()
        BlockMeta.instance.okHttpClient.newCall(request).enqueue(
            ResponseHandler(apiName, toastType, callback, responseClass, errorMessage, 16)
        )
    }
}
