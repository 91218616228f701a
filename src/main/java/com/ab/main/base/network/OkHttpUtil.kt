package com.ab.main.base.network

import android.os.Build
import android.os.Handler
import android.os.Looper
import com.ab.chatshare.ui.utils.c
import com.ab.main.base.network.criteria.BaseCriteria
import com.ab.main.base.network.criteria.BaseParam
import com.ab.main.base.utils.SharedPreferenceUtil
import com.ab.main.base.vo.ResultVo
import com.ab.main.ui.utils.http.HttpContent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Posts one apiType with its criteria to HttpContent.URL_SERVER_BASE in the BaseCriteria envelope and hands the
 * parsed ResultVo (data or datas of clazz) to the callback on the main thread; a failed call gives status false.
 */
object OkHttpUtil {
    private val client = OkHttpClient()
    private val gson = Gson()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun <T> postJsonSync(apiType: String, criteria: Any?, clazz: Class<T>, callback: (ResultVo<T>) -> Unit) {
        val param = BaseParam()
        param.channel = "Android"
        param.user = c.u
        param.model = SharedPreferenceUtil.getValue("MODEL")
        param.os = Build.VERSION.RELEASE
        param.version = "8.3.0"
        param.mac = SharedPreferenceUtil.getValue("MAC")
        param.token = if (apiType == "WS_LOGIN") "" else c.s
        param.appType = "cs"
        val body = BaseCriteria()
        body.apiType = apiType
        body.criteria = criteria
        body.param = param
        val request = Request.Builder().url(HttpContent.URL_SERVER_BASE)
            .post(gson.toJson(body).toRequestBody("application/json; charset=utf-8".toMediaType())).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = deliver(failure(e.message), callback)

            override fun onResponse(call: Call, response: Response) {
                val result = try {
                    response.use {
                        gson.fromJson<ResultVo<T>>(it.body?.string(), TypeToken.getParameterized(ResultVo::class.java, clazz).type)
                    } ?: failure("empty response")
                } catch (e: Exception) {
                    failure(e.message)
                }
                deliver(result, callback)
            }
        })
    }

    private fun <T> failure(message: String?) = ResultVo<T>().apply { this.message = message ?: "" }

    private fun <T> deliver(result: ResultVo<T>, callback: (ResultVo<T>) -> Unit) {
        mainHandler.post { callback(result) }
    }
}
