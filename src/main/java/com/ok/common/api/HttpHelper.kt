package com.ok.common.api

import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.net.CommonInterceptor
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.net.MeApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's backend (start and user-info calls). Its address is a setting: the system property
 * "backend.url", by default the stand-in backend on this machine.
 */
object HttpHelper {
    const val BASE_URL_PROPERTY = "backend.url"
    const val DEFAULT_BASE_URL = "http://127.0.0.1:8080/"

    fun baseUrl(): String = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL)

    fun getApi(): MeApi = Retrofit.Builder()
        .baseUrl(baseUrl())
        .client(OkHttpClient.Builder().addInterceptor(CommonInterceptor()).build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(MeApi::class.java)
}
