package com.minefen.innersect.mvp.presenter;

/**
 * Holds the view that the results go to; after onDestory no result reaches it.
 */
public class BasePresenter<V> {
    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void onDestory() {
        mView = null;
    }
}
