package com.ok.common.api

import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.net.LogSendInterceptor
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.net.MeApi
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The backend's log channel (MeApi.logSend), at the same address as HttpHelper. Its reply is kept
 * as a raw String, so the converter is lenient: a bare word like ok is read as it is.
 */
object HttpHelper_logSend {
    fun getApi(): MeApi = Retrofit.Builder()
        .baseUrl(HttpHelper.baseUrl())
        .client(OkHttpClient.Builder().addInterceptor(LogSendInterceptor()).build())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(MeApi::class.java)
}
