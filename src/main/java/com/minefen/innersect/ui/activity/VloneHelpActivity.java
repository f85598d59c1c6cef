/*
 * An after-sale screen that offers two phone numbers. Tapping beijing_view or chengdu_view makes
 * openTel build a dial intent for the matching number, store it in phoneIntent and start it. call
 * and onRequestPermissionsResult reuse that stored intent, so openTel has to run first to set it.
 * The overridden hooks supply the layout and title, and initView reports an analytics event.
 */
package com.minefen.innersect.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.minefen.innersect.R;
import com.minefen.innersect.utils.AnalyticsUtil;

/**
 * Description： 售后<br>
 */
public class VloneHelpActivity extends BaseActivity {

    private static String B_TEL = "13800000000";
    private static String C_TEL = "02800000000";

    @OnClick({R.id.beijing_view, R.id.chengdu_view})
    void openTel(View view) {
        // ACTION_DIAL opens the dialer with the number filled in and needs no runtime permission.
        // Any view other than beijing_view gets C_TEL.
        phoneIntent = new Intent(Intent.ACTION_DIAL);
        if (view.getId() == R.id.beijing_view) {
            phoneIntent.setData(Uri.parse("tel:" + B_TEL));
        } else {
            phoneIntent.setData(Uri.parse("tel:" + C_TEL));
        }
        startActivity(phoneIntent);
    }

    private Intent phoneIntent;

    final int REQUEST_PERMISSION_CODE = 1;

    private void call() {
        // Check android version , >6.0 or <6.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int callPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
            if (callPermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,},
                        REQUEST_PERMISSION_CODE);
            } else {
                startActivity(phoneIntent);
            }
        } else {
            startActivity(phoneIntent);
        }
    }

    /**
     * 权限请求回调
     *
     * @param requestCode 对应requestPermissions的requestCode
     * @param permissions 保存着请求的权限名称
     * @param grantResults 保存着权限请求结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION_CODE:
                // Only the first result is read, which matches the single permission that call
                // requests.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(phoneIntent);
                } else {
                    Toast.makeText(this, "CALL PHONE  Denied", Toast.LENGTH_SHORT).show();

                }
                break;
            default:
                // Other request codes are passed to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vlone_help;
    }

    @Override
    protected String getTitleString() {
        return "售后";
    }

    @Override
    protected void initView() {
        super.initView();
        AnalyticsUtil.reportEvent("order_orderdetails_aftersale");
    }
}
