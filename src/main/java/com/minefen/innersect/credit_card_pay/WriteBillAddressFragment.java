/*
 * Collects the cardholder's names, contact details and bill address, has the presenter place the
 * order, and then pays that order through the payment SDK. doPay must run first: it stores the
 * card number, security number, expiry and order number that later steps read, checks the form,
 * and after the user confirms asks the presenter to place the order. The presenter answers with
 * showPayResult, which turns the returned channelParams string into a filled payment request and
 * starts a pay task whose outcome arrives in mHandler. Country and province pickers report back
 * through onActivityResult.
 */
package com.minefen.innersect.credit_card_pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirotor.sdk.BrirotorPaymentRequest;
import com.brirotor.sdk.BrirotorPaymentResponse;
import com.brirotor.sdk.BrirotorTask;
import com.brirotor.sdk.common.enums.BrirotorCurrencyEnum;
import com.brirotor.sdk.common.enums.BrirotorSignTypeEnum;
import com.minefen.innersect.NewBaseFragment;
import com.minefen.innersect.R;
import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.event.PayFail;
import com.minefen.innersect.model.Address;
import com.minefen.innersect.model.PayModel;
import com.minefen.innersect.ui.activity.DialCodeActivity;
import com.minefen.innersect.ui.activity.NewHomeActivity;
import com.minefen.innersect.ui.activity.OrdersListActivity;
import com.minefen.innersect.ui.activity.SuccessActivity;
import com.minefen.innersect.utils.AnalyticsUtil;
import com.minefen.innersect.utils.Preconditions;
import com.minefen.innersect.utils.Util;
import com.minefen.innersect.widget.CommonDialogTwo;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class WriteBillAddressFragment extends NewBaseFragment implements WriteBillAddressContract.View {
    WriteBillAddressContract.Presenter presenter;
    @BindView(R.id.tv_name)
    TextInputEditText tvName;
    @BindView(R.id.tv_firstName)
    TextInputEditText tvFirstName;
    @BindView(R.id.tv_phone)
    TextInputEditText tvPhone;
    @BindView(R.id.tv_country)
    TextInputEditText tvCountry;
    @BindView(R.id.tv_province)
    TextInputEditText tvProvince;
    @BindView(R.id.tv_city)
    TextInputEditText tvCity;
    @BindView(R.id.tv_detail)
    TextInputEditText tvDetail;
    @BindView(R.id.tv_mail)
    TextInputEditText tvMail;
    @BindView(R.id.tv_postcode)
    TextInputEditText tvPostcode;

    /**
     * Copied in doPay from the activity's extras and null until then. showPayResult and
     * getBrirotorPaymentRequest read the card fields, and the handler reads orderNo.
     */
    private String cardNum;
    private String safeNum;
    private String date;
    private String orderNo;

    /**
     * Code returned by the country picker. It, not the country name shown in the field, is sent as
     * both bill and shipping country, and it is empty until a country is picked.
     */
    private String countryCode = "";
    /**
     * Set only from the US/CA province list, and emptied when a country without a list is picked.
     * When it is non-empty it replaces the typed province as the bill and shipping state.
     */
    private String provinceCode  = "";

    @OnClick(R.id.tv_country)
    public void chooseCountry(){
        // Opens the shared code picker with the country row layout, and its answer comes back
        // under request code 101 in onActivityResult.
        Intent intent = new Intent(getContext(),DialCodeActivity.class);
        intent.putExtra("layout_id",R.layout.viewholder_country_code);
        intent.putExtra("isSpell",false);
        startActivityForResult(intent,101);
    }


    @Override
    public int getContentViewId() {
        return R.layout.fragment_write_bill_address;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Asks the presenter for the default address, which arrives in initAddress, so
        // setPresenter must already have run.
        presenter.getDefaultAddress();
    }

    @Override
    public void setPresenter(WriteBillAddressContract.Presenter presenter) {
        this.presenter  = Preconditions.checkNotNull(presenter);
    }

    public static WriteBillAddressFragment newInstance(){
        Bundle args = new Bundle();
        WriteBillAddressFragment fragment  = new WriteBillAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.stop();
    }

    @Override
    public void initAddress(Address address) {
        // A null address leaves the form as it is. Only phone, province, city and detail are
        // prefilled, so names, country, email and postcode stay for the user to type.
        if (address != null){
            tvPhone.setText(address.getMobile());
            tvProvince.setText(address.getProvinceName());
            tvCity.setText(address.getCityName());
            tvDetail.setText(address.getAddressDetail());
        }
    }

    @Override
    public void showPayResult(PayModel payResult) {
        BrirotorPaymentRequest brirotorPaymentRequest = getBrirotorPaymentRequest(payResult);
        // The shared fields and the amount come from the same channelParams string. In getParam's
        // field order, index 9 is orderAmount and index 2 is currencyCode.
        String[] strings = getParam(payResult.getChannelParams());
        brirotorPaymentRequest.setOrderAmount(Long.valueOf(strings[9]));
        brirotorPaymentRequest.setCurrencyCode(BrirotorCurrencyEnum.getByCode(strings[2]));
        brirotorPaymentRequest.setCardNumber(cardNum);
        // The expiry is read as month/year: the text before the first slash becomes the month and
        // the text after it the year, both parsed as integers.
        brirotorPaymentRequest.setCardExpirationMonth(Integer.valueOf(date.substring(0,date.indexOf("/"))));
        brirotorPaymentRequest.setCardExpirationYear(Integer.valueOf(date.substring(date.indexOf("/")+1,date.length())));
        brirotorPaymentRequest.setSecurityCode(safeNum);
        brirotorPaymentRequest.setCardHolderEmail(tvMail.getText().toString());

        //校验参数
        if (!"true".equals(brirotorPaymentRequest.validateParams())) {
            // validateParams returns the text "true" for a valid request and a message otherwise.
            // The message is shown and no pay task is started.
            Util.showToast(brirotorPaymentRequest.validateParams());
            return;
        }
        // The task reports back through mHandler, where only message 100 is handled.
        BrirotorTask brirotorTask = new BrirotorTask(mHandler);
        brirotorTask.pay(brirotorPaymentRequest);
    }
    /**
     * The card data is stored because getBrirotorPaymentRequest and showPayResult read these fields
     * later. All nine inputs must be non-empty and the email must pass Util.isEmail before the
     * confirm dialog is shown. The order is placed only on the positive click.
     */
    public void doPay(String cardNum,String safeNum,String date,String orderNo){
        this.cardNum = cardNum;
        this.safeNum = safeNum;
        this.date = date;
        this.orderNo = orderNo;

        String name = tvName.getText().toString();
        String firstName  = tvFirstName.getText().toString();
        String phone = tvPhone.getText().toString();
        String country = tvCountry.getText().toString();
        String province = tvProvince.getText().toString();
        String city = tvCity.getText().toString();
        String detail = tvDetail.getText().toString();
        String mail = tvMail.getText().toString();
        String postCode = tvPostcode.getText().toString();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(firstName)
                || TextUtils.isEmpty(phone) || TextUtils.isEmpty(country) || TextUtils.isEmpty(province)
                || TextUtils.isEmpty(city) || TextUtils.isEmpty(mail) || TextUtils.isEmpty(postCode)
                || TextUtils.isEmpty(detail)){
            Util.showToast("请完善信息");
            return;
        }
        if (!Util.isEmail(mail)){
            Util.showToast("请填写正确的邮箱地址");
        }else {
            CommonDialogTwo commonDialog = CommonDialogTwo.newInstance(
                    "提示", AccountInfo.getTips(), "取消", "确定");
            commonDialog.setListener(new CommonDialogTwo.OnItemListener() {
                @Override
                public void OnPositiveClick() {
                    // Pays with the values passed into doPay. The argument order is order number,
                    // pay type, expiry, security number, card number, which matches payOrder's id,
                    // payType, dateCard, safeCard, numCard.
                    presenter.payOrder(orderNo,"briroTor",date,safeNum,cardNum);
                    commonDialog.dismiss();
                }

                @Override
                public void onNegativeClick() {
                    commonDialog.dismiss();
                }
            });
            // The dialog goes on the child fragment manager, so it belongs to this fragment.
            commonDialog.show(getChildFragmentManager(), "tag");
        }


    }
    /**
     * Reads the form text again when called, so any edits made after confirming are what gets
     * sent. cardNum must already be set by doPay, because the card brand is chosen from its first
     * digit.
     */
    public BrirotorPaymentRequest getBrirotorPaymentRequest(PayModel payModel){
        String name = tvName.getText().toString();
        String firstName  = tvFirstName.getText().toString();
        String phone = tvPhone.getText().toString();
        String country = tvCountry.getText().toString();
        String province = tvProvince.getText().toString();
        String city = tvCity.getText().toString();
        String detail = tvDetail.getText().toString();
        String mail = tvMail.getText().toString();
        String postCode = tvPostcode.getText().toString();
        BrirotorPaymentRequest brirotorPaymentRequest = new BrirotorPaymentRequest();
        // Indices follow getParam's field list: 15 version, 7 merchantId, 1 charset, 6 language,
        // 13 signType, 10 orderExchange, 8 merchantOrderNo, 5 goodsName, 4 goodsDesc, 14
        // submitTime, 3 expiryTime, 0 bgUrl, 11 orderIp and 12 signMsg.
        String[] strings= getParam(payModel.getChannelParams());
        brirotorPaymentRequest.setVersion(strings[15]);
        // 设置商户号
        brirotorPaymentRequest.setMerchantId(strings[7]);
        // 设置字符集
        brirotorPaymentRequest.setCharset(strings[1]);
        // 设置语言
        brirotorPaymentRequest.setLanguage(strings[6]);
        // 设置签名方式
        if (strings[13].contains("256")){
            // A signType value containing 256 selects SHA256, and any other value falls back to
            // MD5.
            brirotorPaymentRequest.setSignType(BrirotorSignTypeEnum.SHA256);
        }else {
            brirotorPaymentRequest.setSignType(BrirotorSignTypeEnum.MD5);
        }
        // The merchant key stays with the merchant server, which signs the order (signMsg below).
        brirotorPaymentRequest.setOrderExchange(strings[10]);

        //设置商户订单号
        brirotorPaymentRequest.setMerchantOrderNo(strings[8]);
        //设置商品名称
        brirotorPaymentRequest.setGoodsName(strings[5]);
        //设置商品描述
        brirotorPaymentRequest.setGoodsDesc(strings[4]);
        // 设置订单时间
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        // Both times use the pattern yyyyMMddHHmmss. A parse failure only prints the stack trace
        // and the request is still returned, and if the submit time fails, the expiry time is
        // never parsed.
        try {
            brirotorPaymentRequest.setSubmitTime(format.parse(strings[14]));
            brirotorPaymentRequest.setExpiryTime(format.parse(strings[3]));
        }catch (ParseException e){
            e.printStackTrace();
        }
        // 设置后台地址
        brirotorPaymentRequest.setBgUrl(strings[0]);

        brirotorPaymentRequest.setExt1("");
        brirotorPaymentRequest.setExt2("");
        brirotorPaymentRequest.setRemark("");
        // The brand depends on the first digit only: 3 gives JCB, 5 gives MASTER, and any other
        // digit, such as 4, gives VISA.
        if (cardNum.startsWith("3")) {
            brirotorPaymentRequest.setOrgCode("JCB");
        } else if (cardNum.startsWith("5")) {
            brirotorPaymentRequest.setOrgCode("MASTER");
        } else {
            brirotorPaymentRequest.setOrgCode("VISA");
        }
        brirotorPaymentRequest.setCardHolderFirstName(firstName);
        // tv_name is used as the last name and tv_firstName as the first name, for the cardholder,
        // bill and shipping fields alike.
        brirotorPaymentRequest.setCardHolderLastName(name);
        brirotorPaymentRequest.setCardHolderPhoneNumber(phone);
        brirotorPaymentRequest.setBillFirstName(firstName);
        brirotorPaymentRequest.setBillLastName(name);
        brirotorPaymentRequest.setBillAddress(detail);
        brirotorPaymentRequest.setBillPostalCode(postCode);
        brirotorPaymentRequest.setBillCountry(countryCode);
        if (TextUtils.isEmpty(provinceCode)){
            brirotorPaymentRequest.setBillState(province);
        }else {
            brirotorPaymentRequest.setBillState(provinceCode);
        }
        brirotorPaymentRequest.setBillCity(city);
        brirotorPaymentRequest.setBillEmail(mail);
        brirotorPaymentRequest.setBillPhoneNumber(phone);
        // 设置收货人信息
        brirotorPaymentRequest.setShippingFirstName(firstName);
        brirotorPaymentRequest.setShippingLastName(name);
        brirotorPaymentRequest.setShippingAddress(detail);
        brirotorPaymentRequest.setShippingPostalCode(postCode);
        brirotorPaymentRequest.setShippingCompany("");
        brirotorPaymentRequest.setShippingCountry(countryCode);
        if (TextUtils.isEmpty(provinceCode)){
            brirotorPaymentRequest.setShippingState(province);
        }else {
            brirotorPaymentRequest.setShippingState(provinceCode);
        }
        brirotorPaymentRequest.setShippingCity(city);
        brirotorPaymentRequest.setShippingEmail(mail);
        brirotorPaymentRequest.setShippingPhoneNumber(phone);
        // 设置付款人信息
        brirotorPaymentRequest.setPayerName("");
        brirotorPaymentRequest.setPayerMobile("");
        brirotorPaymentRequest.setPayerEmail("");
        // 设置注册用户信息
        brirotorPaymentRequest.setRegisterUserId("");
        brirotorPaymentRequest.setRegisterUserEmail(mail);
        // The register time is the moment the request is built. Both the register IP and the order
        // IP come from orderIp at index 11.
        brirotorPaymentRequest.setRegisterTime(new Date());
        brirotorPaymentRequest.setRegisterIp(strings[11]);
        brirotorPaymentRequest.setRegisterTerminal("01");
        // 设置订单 IP
        brirotorPaymentRequest.setOrderIp(strings[11]);

        // 设置扩展字段3
        brirotorPaymentRequest.setExt3("");
        // 设置扩展字段4
        brirotorPaymentRequest.setExt4("");
        brirotorPaymentRequest.setReferer("");
        brirotorPaymentRequest.setSignMsg(strings[12]);
        return brirotorPaymentRequest;
    }
    /**
     * Splits the string on & and, for each of the 16 names, takes the first piece containing that
     * name anywhere. It keeps whatever follows the name plus one character, the = sign. For
     * example, charset=UTF-8&version=1.0 gives values[1] as UTF-8 and values[15] as 1.0, and a
     * name found in no piece leaves null at its index.
     */
    private String[] getParam(String param){
        String[] fields = {"bgUrl","charset","currencyCode","expiryTime","goodsDesc","goodsName","language","merchantId","merchantOrderNo","orderAmount","orderExchange",
                "orderIp","signMsg","signType","submitTime","version"};
        String[] values = new String[fields.length];
        String[] params = param.split("&");
        for (int i = 0;i < fields.length;i++){
            for (int j = 0;j<params.length;j++){
                int num = params[j].indexOf(fields[i]);
                if (num != -1){
                    values[i] = params[j].substring(fields[i].length()+num+1);
                    break;
                }
            }
        }
        return values;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are used only on RESULT_OK, so a cancelled picker changes nothing.
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case 101:
                    String name = data.getStringExtra("country");
                    String code = data.getStringExtra("code");
                    countryCode = code;
                    if (name != null){
                        tvCountry.setText(name);
                    }
                    if (code != null){
                        // US and CA states are chosen from a list file. Any other country makes
                        // the province free text, and a state code picked before no longer holds.
                        if (code.equals("US")){
                            setProvince(true,"US.json");
                        }else if (code.equals("CA")){
                            setProvince(true,"CA.json");
                        }else {
                            provinceCode = "";
                            setProvince(false,"");
                        }
                    }
                    break;
                case 102:
                    // Answer from the list picker opened by setProvince. The returned code is kept
                    // in the field, and the name is only displayed.
                    String provinceName = data.getStringExtra("province");
                    String provinceCode = data.getStringExtra("code");
                    this.provinceCode = provinceCode;
                    if (provinceName != null){
                        tvProvince.setText(provinceName);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * With isClick true, the province field stops accepting typed input, shows a chevron and opens
     * the list picker for fileName on tap, under request 102. With false it becomes a plain
     * editable field again and loses the tap action and the chevron.
     */
    private void setProvince(boolean isClick, final String fileName){
        if (isClick){
            tvProvince.setFocusable(false);
            tvProvince.setFocusableInTouchMode(false);
            tvProvince.setCompoundDrawablesWithIntrinsicBounds(0,0,
                    R.mipmap.chevron_right,0);
            tvProvince.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(),DialCodeActivity.class);
                    intent.putExtra("layout_id",R.layout.viewholder_province_code);
                    intent.putExtra("isSpell",false);
                    intent.putExtra("title","选择省市");
                    intent.putExtra("fileName",fileName);
                    startActivityForResult(intent,102);
                }
            });
        }else {
            tvProvince.setCompoundDrawablesWithIntrinsicBounds(0,0,
                    0,0);
            tvProvince.setFocusable(true);
            tvProvince.setFocusableInTouchMode(true);
            tvProvince.setOnClickListener(null);
        }
    }
    /**
     * Result code "10" means success, "11" failure and "00" processing. Any other code does
     * nothing, and so does a result that comes after the user left this screen.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // A result that arrives after the fragment has left its activity cannot start screens,
            // so it is dropped.
            if (getActivity() == null) {
                return;
            }
            switch (msg.what) {
                case 100: {
                    BrirotorPaymentResponse brirotorPaymentResponse = (BrirotorPaymentResponse) msg.obj;
                    String status = brirotorPaymentResponse.getResultCode();
                    if (TextUtils.equals(status, "10")) { // 成功
                        Util.showToast("支付成功");
                        AnalyticsUtil.reportEvent("Pay_success");
                        // Home is brought forward with CLEAR_TOP and SINGLE_TOP, and then the
                        // orders list and the success screen are started on top of it. Going back
                        // from the success screen therefore lands on the orders list.
                        Intent intent = new Intent(getActivity(), NewHomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        Intent intent2 = new Intent(getActivity(), OrdersListActivity.class);
                        startActivity(intent2);
                        Util.startActivity(getActivity(), SuccessActivity.class, "orderNo", orderNo);
                    }else if (TextUtils.equals(status, "11")){ // 失败
                        AnalyticsUtil.reportEvent("Pay_fail");
                        Util.showToast("支付失败");
                        // PayFail is posted on the default EventBus for other subscribers before
                        // this screen's activity is finished.
                        EventBus.getDefault().post(new PayFail());
                        getActivity().finish();
                    }else if (TextUtils.equals(status, "00")){ // 处理中
                        Util.showToast("支付中");
                        // Processing takes the same route as success, but reports no analytics
                        // event.
                        Intent intent = new Intent(getActivity(), NewHomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        Intent intent2 = new Intent(getActivity(), OrdersListActivity.class);
                        startActivity(intent2);
                        Util.startActivity(getActivity(), SuccessActivity.class, "orderNo", orderNo);

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
