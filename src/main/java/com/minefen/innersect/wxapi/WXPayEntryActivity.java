/*
 * Receives WeChat's result for a pay request and routes the user. handleIntent parses the
 * launching intent, or a later one, and calls onResp, which acts only on pay responses. On success
 * it logs an event and opens home, the order list and the success screen for orderNo. Any other
 * code logs a failure and shows a dialog whose two actions either just close this screen or open
 * the orders first.
 */
package com.minefen.innersect.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.minefen.innersect.R;
import com.minefen.innersect.ui.activity.NewHomeActivity;
import com.minefen.innersect.ui.activity.OrdersListActivity;
import com.minefen.innersect.ui.activity.SuccessActivity;
import com.minefen.innersect.ui.fragment.CommonDialogFragment;
import com.minefen.innersect.utils.AnalyticsUtil;
import com.minefen.innersect.utils.Util;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat starts this screen with the result of the pay request sent for orderNo: paid leads to
 * home, the orders and the success screen, anything else to the pay-failed dialog.
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    /**
     * Static and only read here, so it must hold the order number before the result arrives.
     */
    public static String orderNo;
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the intent being handled when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            AnalyticsUtil.reportEvent("Pay_success");
            toOrders();
            // Started after toOrders, so the success screen sits above the order list.
            Util.startActivity(this, SuccessActivity.class, "orderNo", orderNo);
            finish();
            return;
        }
        AnalyticsUtil.reportEvent("Pay_fail");
        CommonDialogFragment dialogFragment = CommonDialogFragment.newInstance(R.layout.dialog_order_fail, "支付失败");
        dialogFragment.setActionListener(new CommonDialogFragment.ActionListener() {
            @Override
            public void doAction() {
                finish();
            }

            @Override
            public void cancel() {
                toOrders();
                finish();
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "tag");
    }

    private void toOrders() {
        Intent intent = new Intent(this, NewHomeActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing home screen forward and closes the screens
        // above it; the order list then opens on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        startActivity(new Intent(this, OrdersListActivity.class));
    }
}
