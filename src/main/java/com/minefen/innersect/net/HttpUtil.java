package com.minefen.innersect.net;

import android.content.Context;

import com.google.gson.Gson;
import com.minefen.innersect.model.HttpResult;
import com.minefen.innersect.utils.Util;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HttpUtil {

    /**
     * Runs the call on the io scheduler and hands the unwrapped data to the listener on the main
     * thread. A refused call or a failed connection is shown as a toast.
     */
    public static <T> Subscription toSubscribe(Context context, Observable<HttpResult<T>> observable,
                                               final OnSubscriberListener<T> listener) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpResult<T>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onNext(HttpResult<T> result) {
                        if (result.isSuccess()) {
                            listener.onSuccess(result.data);
                        } else {
                            Util.showToast(result.msg);
                        }
                    }
                });
    }

    /**
     * The parameters as a JSON request body.
     */
    public static RequestBody getRequest(Map<String, String> params) {
        return RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params));
    }
}
