/*
 * Declares three Retrofit POST endpoints, each with a path relative to the client's base URL, that
 * return RxJava Observables. updateUserIdentity and getAdSwitch both yield a GetadswitchResultBean
 * wrapped in BaseResult. logSend posts a list of maps and yields the raw body as a String.
 */
package com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.net;

import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.bean.BaseResult;
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.bean.GetadswitchBean;
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.bean.GetadswitchResultBean;
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.bean.UpdateuseridBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MeApi {


    @POST("tool-app/app/improveUserInfo")
    Observable<BaseResult<GetadswitchResultBean>> updateUserIdentity(@Body UpdateuseridBean bean);

    @POST("tool-app/app/initSwitch")
    Observable<BaseResult<GetadswitchResultBean>> getAdSwitch(@Body GetadswitchBean bean);



    /**
     * Each map in the list is serialized as one record by the Retrofit converter.
     */
    @POST("tool-log/log/send")
    Observable<String> logSend(@Body List<Map<String,Object>> bean);



}
