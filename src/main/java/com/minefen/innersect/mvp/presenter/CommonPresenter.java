package com.minefen.innersect.mvp.presenter;

import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.datasource.net.ApiManager;
import com.minefen.innersect.datasource.net.NetCallback;
import com.minefen.innersect.mvp.model.ExhibitionInfo;
import com.minefen.innersect.mvp.view.BaseView;

/**
 * The wristband binding code of the user and the exhibition's sections, each handed to the
 * attached view's success, or failed when the server refuses.
 */
public class CommonPresenter extends BasePresenter<BaseView> {

    public void getQrCode() {
        ApiManager.getApi(2).getQrCode(AccountInfo.getInstance().getUserId()).enqueue(new ViewCallback<String>());
    }

    public void loadExhibitionInfo() {
        ApiManager.getApi(2).getExhibitionInfo().enqueue(new ViewCallback<ExhibitionInfo>());
    }

    private class ViewCallback<T> extends NetCallback<T> {
        @Override
        public void onSucceed(T data) {
            if (mView != null) {
                mView.success(data);
            }
        }

        @Override
        public void onFailed(String msg) {
            if (mView != null) {
                mView.failed();
            }
        }
    }
}
