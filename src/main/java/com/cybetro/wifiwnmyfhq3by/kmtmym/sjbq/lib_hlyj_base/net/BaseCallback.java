package com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.net;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Rx observer of one backend call: onSuccess with the reply, or onFailure with the error's
 * message, and then onFinish in both cases.
 */
public abstract class BaseCallback<T> implements Observer<T> {

    public abstract void onSuccess(T model);

    public abstract void onFailure(String msg);

    public abstract void onFinish();

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(String.valueOf(e.getMessage()));
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}
