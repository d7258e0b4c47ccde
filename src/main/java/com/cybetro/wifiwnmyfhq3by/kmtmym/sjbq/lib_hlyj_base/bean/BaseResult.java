package com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.bean;

/**
 * The backend's reply envelope: status 200 means success, msg explains any other status.
 */
public class BaseResult<T> {
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
