package com.minefen.innersect.datasource.net;

import com.minefen.innersect.mvp.model.HttpBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Unwraps the envelope: a successful reply goes to onSucceed, anything else to onFailed, which
 * does nothing unless overridden.
 */
public abstract class NetCallback<T> implements Callback<HttpBean<T>> {

    @Override
    public void onResponse(Call<HttpBean<T>> call, Response<HttpBean<T>> response) {
        HttpBean<T> body = response.body();
        if (body != null && body.isSuccess()) {
            onSucceed(body.data);
        } else {
            onFailed(body == null ? response.message() : body.msg);
        }
    }

    @Override
    public void onFailure(Call<HttpBean<T>> call, Throwable t) {
        onFailed(t.getMessage());
    }

    public abstract void onSucceed(T data);

    public void onFailed(String msg) {
    }
}
