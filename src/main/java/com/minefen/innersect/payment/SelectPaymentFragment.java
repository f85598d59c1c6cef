/*
 * Lists the payment channels enabled in the account setting and starts payment for the chosen one.
 * A tap on Alipay, WeChat or PayPal asks the presenter for channel parameters, and the presenter
 * calls doPay back, which parses them and hands off to that SDK. The card channel skips the
 * presenter and opens card entry directly. The Alipay result is handled here and routes to success
 * or failure screens. PayPal returns a nonce through the Braintree listeners, and the nonce is
 * posted to the server with the amount, currency and trade number saved from the earlier
 * parameters.
 */
package com.minefen.innersect.payment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.PayPal;
import com.braintreepayments.api.exceptions.BraintreeError;
import com.braintreepayments.api.exceptions.ErrorWithResponse;
import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.PayPalRequest;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.minefen.innersect.NewBaseFragment;
import com.minefen.innersect.R;
import com.minefen.innersect.adapter.PaymentAdapter;
import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.credit_card_pay.WriteCreditCardInfoActivity;
import com.minefen.innersect.datasource.net.ApiManager;
import com.minefen.innersect.model.PayModel;
import com.minefen.innersect.mvp.model.HttpBean;
import com.minefen.innersect.ui.activity.NewHomeActivity;
import com.minefen.innersect.ui.activity.OrdersListActivity;
import com.minefen.innersect.ui.activity.SuccessActivity;
import com.minefen.innersect.ui.fragment.CommonDialogFragment;
import com.minefen.innersect.utils.AnalyticsUtil;
import com.minefen.innersect.utils.Preconditions;
import com.minefen.innersect.utils.Util;
import com.minefen.innersect.wxapi.WXPayEntryActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONStringer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectPaymentFragment extends NewBaseFragment implements SelectPaymentContract.View,
        BraintreeCancelListener, BraintreeErrorListener, PaymentMethodNonceCreatedListener {

    /**
     * Argument keys for the bundle built in newInstance; ORDERNO and FROM also name the activity's
     * intent extras.
     */
    public static final String ORDERNO = "orderNo";
    public static final String FROM = "from";
    public static final String PRICE = "price";
    /**
     * Channel entries as they appear in the account setting, double quotes included, because the
     * list is split without stripping them.
     */
    public final String PAYMENT_CHANNEL_ALIPAY = "\"aliAppPay\"";
    public final String PAYMENT_CHANNEL_BRIROTOR = "\"briroTor\"";
    public final String PAYMENT_CHANNEL_WXPAY = "\"wxAppPay\"";
    public final String PAYMENT_CHANNEL_PAYPAL = "\"paypalPay\"";
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private IWXAPI iwxapi;
    SelectPaymentContract.Presenter presenter;
    /**
     * mPayPalParam keeps the PayPal parameters from doPay until the nonce callback needs them;
     * mBraintreeFragment is kept so onDestroy can detach this listener.
     */
    HashMap<String, String> mPayPalParam;
    BraintreeFragment mBraintreeFragment;

    /* 微信参数 */
    private final String APPID = "appid";
    private final String NONCESTR = "noncestr";
    private final String PACKAGE = "package";
    private final String PARTNERID = "partnerid";
    private final String PREPAYID = "prepayid";
    private final String SIGN = "sign";
    private final String TIMESTAMP = "timestamp";
    /**
     * Keys read from the PayPal channel parameter string.
     */
    private final String CLIENT_TOKEN = "client_token";
    private final String CURRENCY = "currency";
    private final String TOTAL_AMOUNT = "total_amount";
    private final String TRADE_NO = "trade_no";
    /**
     * Unquoted gateway codes passed to payOlder and matched again in doPay.
     */
    private final String ALIAPPPAY = "aliAppPay";
    private final String WXAPPPAY = "wxAppPay";
    private final String PAYPALPAY = "paypalPay";
    private final String ORDEREXCHANGE = "orderExchange";
    private final String SIGNMSG = "signMsg";
    private final String ORDERAMOUNT = "orderAmount";
    private final String MERCHANTORDERNO = "merchantOrderNo";
    private final String BGURL = "bgUrl";
    private final String MERCHANTID = "merchantId";
    private final String ORDERIP = "orderIp";
    private final String SIGNTYPE = "signType";
    private final String CHARSET = "charset";
    private final String VERSION = "version";
    private final String SUBMITTIME = "submitTime";
    private final String CURRENCYCODE = "currencyCode";
    private final String EXPIRYTIME = "expiryTime";
    private final String LANGUAGE = "language";
    private final String GOODSNAME = "goodsName";
    private final String GOODSDESC = "goodsDesc";

    @Override
    public int getContentViewId() {
        return R.layout.fragment_payment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

        // The WeChat API object is created and registered with the app id before doPay sends any
        // PayReq through it.
        iwxapi = WXAPIFactory.createWXAPI(getActivity(), "WECHAT_APP_ID_PLACEHOLDER", true);
        iwxapi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        // The pay channel setting is a bracketed, comma separated list
        String payChannel = AccountInfo.getPayChannel();
        // Takes the text between the first '[' and the first ']' and splits it on commas, so
        // ["aliAppPay","wxAppPay"] yields the entries "aliAppPay" and "wxAppPay" with their
        // quotes; a space after a comma stays in the entry, which then matches no channel case.
        List<String> payChannelList = Arrays.asList(payChannel.substring(payChannel.indexOf("[") + 1, payChannel.indexOf("]")).split(","));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        PaymentAdapter paymentAdapter = new PaymentAdapter(payChannelList);
        recyclerView.setAdapter(paymentAdapter);
        // The total uses the float's default string form, so 12.5f shows as ¥12.5.
        tvTitle.setText("总计： ¥" + getArguments().getFloat(PRICE));
        // briroTor bypasses the presenter and opens card entry directly. An entry matching no case
        // does nothing.
        paymentAdapter.setOnItemClickListener(payment -> {
            switch (payment){
                case PAYMENT_CHANNEL_ALIPAY:
                    presenter.payOlder(getArguments().getString(ORDERNO), ALIAPPPAY);
                    break;
                case PAYMENT_CHANNEL_WXPAY:
                    presenter.payOlder(getArguments().getString(ORDERNO), WXAPPPAY);
                    break;
                case PAYMENT_CHANNEL_PAYPAL:
                    presenter.payOlder(getArguments().getString(ORDERNO), PAYPALPAY);
                    break;
                case PAYMENT_CHANNEL_BRIROTOR:
                    WriteCreditCardInfoActivity.launch(getActivity(), getArguments().getString(ORDERNO));
                    break;
            }
        });
    }

    /**
     * Packs the order number, origin and total into arguments, which survive fragment recreation,
     * unlike constructor fields.
     */
    public static SelectPaymentFragment newInstance(String orderNo, String from, float price){
        Bundle bundle = new Bundle();
        bundle.putString(ORDERNO, orderNo);
        bundle.putString(FROM, from);
        bundle.putFloat(PRICE, price);

        SelectPaymentFragment selectPaymentFragment = new SelectPaymentFragment();
        selectPaymentFragment.setArguments(bundle);
        return selectPaymentFragment;
    }

    @Override
    public void setPresenter(SelectPaymentContract.Presenter presenter) {
        // Called from the presenter's constructor.
        this.presenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void doPay(String payChannel, PayModel payModel) {
        // payChannel is the unquoted code given to payOlder, echoed back by the presenter.
        switch (payChannel){
            case WXAPPPAY:
                // The order number goes into a static field on WXPayEntryActivity before the
                // request, because the WeChat result is delivered to that activity rather than to
                // this fragment.
                WXPayEntryActivity.orderNo = getArguments().getString(ORDERNO);
                // channelParams is an &-separated key=value string; the seven WeChat fields are
                // copied by key into PayReq, and a missing key leaves its field null.
                HashMap<String, String> hashMap = getParam(payModel.getChannelParams());
                PayReq payReq = new PayReq();
                payReq.appId = hashMap.get(APPID);
                payReq.nonceStr = hashMap.get(NONCESTR);
                payReq.packageValue = hashMap.get(PACKAGE);
                payReq.partnerId = hashMap.get(PARTNERID);
                payReq.prepayId = hashMap.get(PREPAYID);
                payReq.sign = hashMap.get(SIGN);
                payReq.timeStamp = hashMap.get(TIMESTAMP);
                iwxapi.sendReq(payReq);
                break;
            case ALIAPPPAY:
                // payV2 blocks until Alipay finishes, so it runs on the io scheduler and the
                // result map is observed on the main thread, where screens can be started.
                Observable.create(new Observable.OnSubscribe<Map>() {
                    @Override
                    public void call(Subscriber<? super Map> subscriber) {
                        PayTask payTask = new PayTask(getActivity());
                        Map< String, String > stringStringMap = payTask.payV2(payModel.getChannelParams(),true);
                        subscriber.onNext(stringStringMap);
                        subscriber.onCompleted();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Map>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Map o) {
                                // Only resultStatus "9000" is treated as success; any other value
                                // reports failure and shows the failure dialog.
                                if (o.get("resultStatus").equals("9000")){
                                    // Home is brought forward with CLEAR_TOP and SINGLE_TOP,
                                    // clearing screens above it; the order list and then the
                                    // success screen are pushed on top, so back goes from success
                                    // to orders to home.
                                    Intent intent1 = new Intent(getActivity(), NewHomeActivity.class);
                                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivity(intent1);
                                    Intent orderIntent = new Intent(getActivity(), OrdersListActivity.class);
                                    startActivity(orderIntent);
                                    Util.startActivity(getActivity(), SuccessActivity.class, "orderNo", getArguments().getString(ORDERNO));
                                    AnalyticsUtil.reportEvent("Pay_success");
                                }else {
                                    AnalyticsUtil.reportEvent("Pay_fail");
                                    CommonDialogFragment dialogFragment = CommonDialogFragment.newInstance(R.layout.dialog_order_fail, "支付失败");
                                    dialogFragment.setActionListener(new CommonDialogFragment.ActionListener() {
                                        @Override
                                        public void doAction() {

                                        }

                                        @Override
                                        public void cancel() {
                                            // Closing the failure dialog follows the same
                                            // home-then-order-list order, without the success
                                            // screen, and finishes the host activity.
                                            Intent intent1 = new Intent(getActivity(), NewHomeActivity.class);
                                            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            startActivity(intent1);
                                            Intent orderIntent = new Intent(getActivity(), OrdersListActivity.class);
                                            startActivity(orderIntent);
                                            getActivity().finish();
                                        }
                                    });
                                    dialogFragment.show(getChildFragmentManager(), "tag");
                                }
                            }
                        });
                break;
            case PAYPALPAY:
                // Kept in a field because onPaymentMethodNonceCreated reads TOTAL_AMOUNT, CURRENCY
                // and TRADE_NO from it after the PayPal flow returns.
                mPayPalParam = getParam(payModel.getChannelParams());
                try {
                    // The Braintree fragment is built from the server's client token, and this
                    // fragment registers for its cancel, error and nonce callbacks before the
                    // one-time payment starts; an invalid argument is only printed.
                    mBraintreeFragment = BraintreeFragment.newInstance(getActivity(), mPayPalParam.get(CLIENT_TOKEN));
                    mBraintreeFragment.addListener(this);
                    PayPalRequest request = new PayPalRequest(mPayPalParam.get(TOTAL_AMOUNT))
                            .currencyCode(mPayPalParam.get(CURRENCY));
                    PayPal.requestOneTimePayment(mBraintreeFragment, request);
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Splits on & and then only at the first =, so "a=1&b=x=y" maps a to 1 and b to x=y. A
     * repeated key keeps its last value, and a pair with no = throws
     * ArrayIndexOutOfBoundsException.
     */
    private HashMap<String, String> getParam(String channelParams) {
        HashMap<String, String> hashMap = new HashMap<>();
        String[] values = channelParams.split("&");
        for (int i = 0; i < values.length; i++) {
            String[] split = values[i].split("=", 2);
            hashMap.put(split[0], split[1]);
        }
        return hashMap;
    }

    /**
     * A cancelled PayPal flow is ignored, which leaves the user on this screen.
     */
    @Override
    public void onCancel(int requestCode) {

    }

    @Override
    public void onError(Exception error) {
        // Only errors that carry a response are inspected, and of those only a credit-card
        // expiration-month error is logged; every other error is dropped.
        if (error instanceof ErrorWithResponse) {
            ErrorWithResponse errorWithResponse = (ErrorWithResponse) error;
            BraintreeError cardErrors = errorWithResponse.errorFor("creditCard");
            if (cardErrors != null) {
                // There is an issue with the credit card.
                BraintreeError expirationMonthError = cardErrors.errorFor("expirationMonth");
                if (expirationMonthError != null) {
                    KLog.d(expirationMonthError.getMessage());
                    // There is an issue with the expiration month.
                }
            }
        }
    }

    @Override
    public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
        // The nonce is sent with the amount, currency and trade number saved in doPay; the reply
        // and any failure are both ignored, so no success screen follows from here.
        String nonce = paymentMethodNonce.getNonce();
        // Send the nonce to the server.
        JSONStringer jsonStringer = new JSONStringer();
        try {
            jsonStringer.object()
                    .key("amount").value(mPayPalParam.get(TOTAL_AMOUNT))
                    .key("currency").value(mPayPalParam.get(CURRENCY))
                    .key("tradeNo").value(mPayPalParam.get(TRADE_NO))
                    .key("nonce").value(nonce)
                    .endObject();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                jsonStringer.toString());
        ApiManager.getApi(2)
                .reportServer(body)
                .enqueue(new Callback<HttpBean<String>>() {
                    @Override
                    public void onResponse(Call<HttpBean<String>> call, Response<HttpBean<String>> response) {

                    }

                    @Override
                    public void onFailure(Call<HttpBean<String>> call, Throwable t) {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The Braintree fragment exists only after PayPal was chosen, hence the null check;
        // removing the listener stops callbacks into this destroyed fragment.
        if (null != mBraintreeFragment) {
            mBraintreeFragment.removeListener(this);
        }
    }
}
