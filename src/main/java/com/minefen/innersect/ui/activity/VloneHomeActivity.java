/*
 * Home screen where the user picks a city store and then enters it. onCreate requests phone-state
 * permission, sets the city to "BJ", preloads the shop list through VlonePresenter and asks the
 * server whether an update notice is due. The chosen city sits in the static sCityCode:
 * selectStore writes it, and goToTarget and VloneListActivity read it. goToStore takes the
 * presenter's list, or loads it when missing, then opens the matching store's show screen or
 * product list. Clicks reach these methods through the ButterKnife binding, so bind must run after
 * setContentView.
 */
package com.minefen.innersect.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minefen.innersect.R;
import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.datasource.net.ApiManager;
import com.minefen.innersect.mvp.model.HttpBean;
import com.minefen.innersect.mvp.model.Shop;
import com.minefen.innersect.mvp.model.UpdateInfo;
import com.minefen.innersect.mvp.presenter.VlonePresenter;
import com.minefen.innersect.ui.fragment.CommonDialogFragment;
import com.minefen.innersect.utils.AnalyticsUtil;
import com.minefen.innersect.utils.SystemUtil;
import com.minefen.innersect.utils.Util;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VloneHomeActivity extends AppCompatActivity {
    @BindView(R.id.beijing_view)
    ImageView mBeijingView;
    @BindView(R.id.chengdu_view)
    ImageView mChengduView;

    private static final int REQUEST_READ_PHONE_STATE = 1;
    /**
     * Static, so other screens read the current city without extras; onCreate resets it to "BJ",
     * so a choice does not survive this screen being recreated.
     */
    public static String sCityCode;

    VlonePresenter  mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vlone_home);
        ButterKnife.bind(this);

        // Only starts the request; the answer comes later in onRequestPermissionsResult, and the
        // rest of onCreate runs without waiting for it.
        checkPermission();
        sCityCode = "BJ";
        mPresenter = new VlonePresenter();
        // Preload with no callback; if getShopList still returns null when the store button is
        // tapped, goToStore loads again with a callback.
        mPresenter.loadShopInfo(10,null);

        checkUpdate();
    }

    private void checkPermission(){
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        if(permissionCheck != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_PHONE_STATE},REQUEST_READ_PHONE_STATE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1 is handled. A denial, or an empty grantResults from an interrupted
        // request, shows a toast and closes the screen; a grant needs no further step.
        switch (requestCode){
            case REQUEST_READ_PHONE_STATE:
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){

                }else{
                    Toast.makeText(this,"抱歉没有该权限，应用无法运行",Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
        }
    }

    @OnClick(R.id.back_view)
    void back(){
        onBackPressed();
    }

    @OnClick(R.id.shop_cart_view)
    public void openShopCart(){
        // Logged-in users go straight to settlement; anyone else is sent to login first.
        if(AccountInfo.getInstance().isLogin()){
            Util.startActivity(this,VloneSettlementActivity.class);
        }else{
            Util.startActivity(this,LoginActivity.class);
        }
    }

    @OnClick(R.id.go_shopping)
    public void goToStore(){
        // Checked before anything else, so no load is started without a connection.
        if(!Util.isNetworkAvailable()){
            Toast.makeText(this,"没有网络" ,Toast.LENGTH_SHORT).show();
            return;
        }
        List<Shop> list = mPresenter.getShopList();
        if(list == null){
            mPresenter.loadShopInfo(10, new VlonePresenter.ViewCallback<List<Shop>>() {
                @Override
                public void success(List<Shop> data) {
                    goToTarget(data);
                }
            });
        }else{
            goToTarget(list);
        }
    }

    /**
     * Opens the first shop whose cityCode equals sCityCode, and break stops at it; with no match
     * nothing opens. startTime is compared with epoch milliseconds, so a start one hour ahead
     * opens VloneShowActivity, while a start equal to now or past opens VloneListActivity and
     * records an analytics event.
     */
    private void goToTarget(List<Shop> list){
        for(Shop shop:list){
            if(shop.cityCode.equals(sCityCode)){
                if(shop.startTime > System.currentTimeMillis()){
                    Intent intent = new Intent(this,VloneShowActivity.class);
                    intent.putExtra("shop_info",shop);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(this,VloneListActivity.class);
                    intent.putExtra("shop_info",shop);
                    startActivity(intent);
                    AnalyticsUtil.reportEvent("vlone_selectshop_enter");
                }
                break;
            }
        }
    }

    @OnClick({R.id.beijing_view,R.id.chengdu_view})
    public void selectStore(View view){
        AnalyticsUtil.reportEvent("vlone_selectshop_choose");
        // Any clicked view other than beijing_view counts as Chengdu; only the two city images are
        // bound to this method. Both images are swapped so exactly one shows as selected.
        if(view.getId() == R.id.beijing_view){
            sCityCode = "BJ";
            mBeijingView.setImageResource(R.mipmap.beijing_select);
            mChengduView.setImageResource(R.mipmap.chengdu_unselect);
        }else{
            sCityCode = "CD";
            mBeijingView.setImageResource(R.mipmap.beijing_unselect);
            mChengduView.setImageResource(R.mipmap.chengdu_select);
        }
    }

    private void checkUpdate(){
        // Sends the installed versionName with platform "android"; the reply's isForceUpdate
        // decides what is shown.
        String version = Util.getPackageInfo(this).versionName;
        ApiManager.getApi(2).getAppInfo(version,"android").enqueue(new Callback<HttpBean<UpdateInfo>>() {
            @Override
            public void onResponse(Call<HttpBean<UpdateInfo>> call, Response<HttpBean<UpdateInfo>> response) {
                if(response.isSuccessful()){
                    UpdateInfo info = response.body().data;
                    // Missing data or isForceUpdate 0 means no dialog. A value of 2 uses the force
                    // layout; any other non-zero value uses the normal update layout.
                    if(info == null || info.isForceUpdate == 0){
                        return;
                    }
                    int view = R.layout.dialog_vlone_update;
                    String title = String.format("innersect %s已经上线了",info.version);
                    if(info.isForceUpdate == 2){
                        view = R.layout.dialog_force_update;
                    }
                    CommonDialogFragment updateDialog = CommonDialogFragment.newInstance(view, title);
                    // The same listener serves both layouts, so confirm always opens the store
                    // listing for this package and reports the same events whichever dialog was
                    // shown.
                    updateDialog.setActionListener(new CommonDialogFragment.ActionListener() {
                        @Override
                        public void doAction() {
                            SystemUtil.goToMarket(VloneHomeActivity.this,"com.minefen.innersect");
                            AnalyticsUtil.reportEvent("update_force_confirm");
                        }

                        @Override
                        public void cancel() {
                            AnalyticsUtil.reportEvent("update_normal_cancel");
                        }
                    });
                    updateDialog.show(getSupportFragmentManager(),"update");
                }
            }

            @Override
            public void onFailure(Call<HttpBean<UpdateInfo>> call, Throwable t) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
