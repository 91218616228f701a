/*
 * Holds one lazily built Retrofit instance whose OkHttp client runs RequestInterceptor on every
 * call and whose responses are converted by Gson.
 */
package com.ab.main.ui.data.remote.retrofit

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    val retrofit: Retrofit by lazy {
        val okHttpClient = okhttp3.OkHttpClient.Builder()
            // 在 Build 阶段添加拦截器
            .addInterceptor(RequestInterceptor())
            .build()

        // The host comes from the app.api.base system property when set; the trailing slash meets
        // Retrofit's baseUrl rule.
        Retrofit.Builder()
            .baseUrl((System.getProperty("app.api.base") ?: "https://app.example") + "/gateway/ws/api.do/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
