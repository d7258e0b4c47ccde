/*
 * Receives a request's nullable success result, a nullable failure message, and a finish signal.
 */
package com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.net

/**
 * 网络请求回调
 */
interface ApiCallback<T> {
    fun onSuccess(result: T?)

    fun onFailure(errorMessage: String?)

    fun onFinish()
}
