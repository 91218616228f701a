/*
 * Rewrites every POST and PUT request body into a standard envelope before it is sent, while other
 * methods pass through untouched. intercept reads the original JSON object, takes its apiType
 * field out and hands the rest to createRequestCriteria, which wraps it as criteria beside a
 * BaseParam of device and session fields. The envelope is then serialized with Gson and sent in
 * place of the original body.
 */
package com.ab.main.ui.data.remote.retrofit

import android.os.Build
import com.ab.chatshare.ui.utils.c
import com.ab.main.base.network.criteria.BaseCriteria
import com.ab.main.base.network.criteria.BaseParam
import com.ab.main.ui.module.frameset.index.IndexActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlin.text.Charsets
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer

/**
 * 请求拦截器
 */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val method = request.method
        val requestBody = request.body
        if (method != "POST" && method != "PUT") {
            return chain.proceed(request)
        }

        // 1. 读取原始 Body
        val currentBodyStr = requestBody?.run {
            // Copies the body into an okio Buffer and decodes it as UTF-8; a request with no body
            // yields an empty string.
            Buffer().also { writeTo(it) }.readString(Charsets.UTF_8)
        } ?: ""
        val gson = Gson()
        // Gson parses an empty string to null, so apiType then falls back to "" and criteria is
        // sent as null.
        val originalContentJson = gson.fromJson(currentBodyStr, JsonObject::class.java)
        // 2. The body names its apiType; the remaining fields are the call's criteria.
        val apiType = originalContentJson?.remove("apiType")?.asString ?: ""

        // 构造接口要求的标准格式
        val requestCriteria = createRequestCriteria(apiType, originalContentJson)

        // 3. 序列化新对象
        val newJsonString = gson.toJson(requestCriteria)
        val newRequestBody =
            newJsonString.toRequestBody("application/json; charset=utf-8".toMediaType())

        // 6. 发送请求
        val newRequest = request.newBuilder().method(method, newRequestBody).build()

        return chain.proceed(newRequest)
    }

    private fun createRequestCriteria(
        apiType: String,
        arguments: Any?
    ): BaseCriteria {
        val baseParam = BaseParam()
        baseParam.channel = "Android"
        baseParam.user = c.u
        baseParam.model = app.core.MmkvStore.getString2("MODEL", "")
        baseParam.os = Build.VERSION.RELEASE
        baseParam.version = "8.3.0"
        baseParam.mac = app.core.MmkvStore.getString2("MAC", "")
        // WS_LOGIN requests carry an empty token; every other apiType sends c.s.
        baseParam.token = if (apiType == "WS_LOGIN") {
            ""
        } else {
            c.s;
        }
        baseParam.appType = "cs"
        val requestCriteria = BaseCriteria()
        requestCriteria.apiType = apiType
        requestCriteria.criteria = arguments
        requestCriteria.param = baseParam

        return requestCriteria
    }
}
