/*
 * Deprecated billing-details form: a scrolling column of nine single-line fields, each prefilled
 * from the shared paymentRequest and kept in sync with it by EditChangeListener. Submit runs
 * formValidate, and only when every field passes does it start BrirotorPaymentActivity. Back, from
 * the footer link or the system back key, shows the base class's exit confirmation instead of
 * leaving directly. initView stores the instance in a static field and needs paymentRequest to be
 * non-null before it runs.
 */
package com.brirotor.sdk;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

/**
 * 账单信息填写页面，主要用来填写购买者的信息
 */
@Deprecated
public class BrirotorBillActivity extends BrirotorBasicActivity {

    /**
     * Assigned each time initView runs, so it holds the most recently built bill screen.
     */
    static BrirotorBillActivity instance;
    // 表单控件
    private EditText billFirstName;
    /**
     * Fields are created in initView and read by formValidate, so formValidate must not run before
     * the view is built.
     */
    private EditText billLastName;
    private EditText billCountry;
    private EditText billState;
    private EditText billCity;

    private EditText billAddress;
    private EditText billPostalCode;
    private EditText billPhoneNumber;
    private EditText billEmail;

    @Override
    void doSubmit() {
        // When validation fails, the form stays open with focus and a toast on the first bad
        // field.
        if (formValidate()) {
            Intent intent = new Intent();
            // The billing data does not go through the Intent. The next screen reads the shared
            // static paymentRequest.
            intent.setClass(BrirotorBillActivity.this, BrirotorPaymentActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default finish-on-back with the yes/no exit dialog.
        super.doBack();
    }

    @Override
    public View initView() {
        // Runs during the base onCreate, so the static instance is set as soon as the view is
        // built.
        instance = this;
        // Side padding of 30 pixels on a vertical column that later goes into a ScrollView, so the
        // long form can scroll on small screens.
        LinearLayout billLayout = new LinearLayout(this);
        billLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        billLayout.setOrientation(LinearLayout.VERTICAL);
        billLayout.setPadding(30, 10, 30, 0);

        // head
        View headerView = buildHeader(this, getResources().getString(R.string.bill_activity_title));
        billLayout.addView(headerView);

        // billFirstName
        billFirstName = new EditText(this);
        billFirstName.setHint(getResources().getString(R.string.billFirstName));
        billFirstName.setFilters(input50Filter);
        billFirstName.setSingleLine(true);
        // Text is set before the listener is attached, so prefilling does not write the same value
        // back into paymentRequest. This dereferences paymentRequest, so a null request throws
        // here.
        billFirstName.setText(paymentRequest.getBillFirstName());
        billFirstName.addTextChangedListener(new EditChangeListener("billFirstName"));
        billLayout.addView(billFirstName);

        // billLastName
        billLastName = new EditText(this);
        billLastName.setHint(getResources().getString(R.string.billLastName));
        billLastName.setFilters(input50Filter);
        billLastName.setSingleLine(true);
        billLastName.setText(paymentRequest.getBillLastName());
        billLastName.addTextChangedListener(new EditChangeListener("billLastName"));
        billLayout.addView(billLastName);

        // billCountry
        billCountry = new EditText(this);
        billCountry.setHint(getResources().getString(R.string.billCountry));
        billCountry.setFilters(input20Filter);
        billCountry.setSingleLine(true);
        billCountry.setText(paymentRequest.getBillCountry());
        billCountry.addTextChangedListener(new EditChangeListener("billCountry"));
        billLayout.addView(billCountry);

        // billState
        billState = new EditText(this);
        billState.setHint(getResources().getString(R.string.billState));
        billState.setFilters(input20Filter);
        billState.setSingleLine(true);
        billState.setText(paymentRequest.getBillState());
        billState.addTextChangedListener(new EditChangeListener("billState"));
        billLayout.addView(billState);

        // billCity
        billCity = new EditText(this);
        billCity.setHint(getResources().getString(R.string.billCity));
        billCity.setFilters(input20Filter);
        billCity.setSingleLine(true);
        billCity.setText(paymentRequest.getBillCity());
        billCity.addTextChangedListener(new EditChangeListener("billCity"));
        billLayout.addView(billCity);

        // billAddress
        billAddress = new EditText(this);
        billAddress.setHint(getResources().getString(R.string.billAddress));
        billAddress.setSingleLine(true);
        billAddress.setText(paymentRequest.getBillAddress());
        billAddress.addTextChangedListener(new EditChangeListener("billAddress"));
        // The 200-character cap is applied after the prefill and the listener are set.
        billAddress.setFilters(input200Filter);
        billLayout.addView(billAddress);

        // billPostalCode
        billPostalCode = new EditText(this);
        billPostalCode.setHint(getResources().getString(R.string.billPostalCode));
        billPostalCode.setFilters(input20Filter);
        billPostalCode.setSingleLine(true);
        billPostalCode.setText(paymentRequest.getBillPostalCode());
        billPostalCode.addTextChangedListener(new EditChangeListener("billPostalCode"));
        // The phone input class brings up a numeric keypad while still accepting the digits and
        // symbols of a phone pad.
        billPostalCode.setInputType(InputType.TYPE_CLASS_PHONE);// 强制数字键盘
        billLayout.addView(billPostalCode);

        // billPhoneNumber
        billPhoneNumber = new EditText(this);
        billPhoneNumber.setHint(getResources().getString(R.string.billPhoneNumber));
        billPhoneNumber.setSingleLine(true);
        billPhoneNumber.setText(paymentRequest.getBillPhoneNumber());
        billPhoneNumber.addTextChangedListener(new EditChangeListener("billPhoneNumber"));
        billPhoneNumber.setInputType(InputType.TYPE_CLASS_PHONE);// 强制数字键盘
        billPhoneNumber.setFilters(input20Filter);
        billLayout.addView(billPhoneNumber);

        // billEmail
        billEmail = new EditText(this);
        billEmail.setHint(getResources().getString(R.string.billEmail));
        billEmail.setSingleLine(true);
        billEmail.setText(paymentRequest.getBillEmail());
        // The email input type gives a keyboard with easy access to '@'. Format is still checked
        // by REG_EMAIL in formValidate.
        billEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // 设置输入邮箱，带@
        billEmail.addTextChangedListener(new EditChangeListener("billEmail"));
        billEmail.setFilters(input100Filter);
        billLayout.addView(billEmail);

        // 添加footer
        View footerView = buildFooter(this);
        // The footer's submit and back controls post SUBMIT_BTN and BACK_BTN, which lead to
        // doSubmit and onBackPressed's dialog path.
        billLayout.addView(footerView);

        // The ScrollView wraps the whole form, header and footer included, so they scroll
        // together.
        ScrollView scroll = new ScrollView(this);
        scroll.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        scroll.addView(billLayout);

        return scroll;
    }

    /**
     * Checks fields in screen order and stops at the first failure. For example, with first name
     * "Ann" and last name empty, it focuses the last name, shows its toast and returns false
     * without checking later fields.
     */
    private boolean formValidate() {
        // TextUtils.isEmpty only tests for zero length, so a single space counts as filled.
        if (TextUtils.isEmpty(billFirstName.getText())) {
            billFirstName.requestFocus();
            Toast.makeText(BrirotorBillActivity.this.getApplication(), BrirotorBillActivity.this.getResources().getString(R.string.bill_toast_firstname),
                    Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(billLastName.getText())) {
            billLastName.requestFocus();
            Toast.makeText(BrirotorBillActivity.this.getApplication(), BrirotorBillActivity.this.getResources().getString(R.string.bill_toast_LastName),
                    Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(billCountry.getText())) {
            billCountry.requestFocus();
            Toast.makeText(BrirotorBillActivity.this.getApplication(), BrirotorBillActivity.this.getResources().getString(R.string.bill_toast_Country),
                    Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(billState.getText())) {
            billState.requestFocus();
            Toast.makeText(BrirotorBillActivity.this.getApplication(), BrirotorBillActivity.this.getResources().getString(R.string.bill_toast_State),
                    Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(billCity.getText())) {
            billCity.requestFocus();
            Toast.makeText(BrirotorBillActivity.this.getApplication(), BrirotorBillActivity.this.getResources().getString(R.string.bill_toast_City),
                    Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(billAddress.getText())) {
            billAddress.requestFocus();
            Toast.makeText(BrirotorBillActivity.this.getApplication(), BrirotorBillActivity.this.getResources().getString(R.string.bill_toast_Address),
                    Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(billPostalCode.getText())) {
            billPostalCode.requestFocus();
            Toast.makeText(BrirotorBillActivity.this.getApplication(), BrirotorBillActivity.this.getResources().getString(R.string.bill_toast_PostalCode),
                    Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(billPhoneNumber.getText())) {
            billPhoneNumber.requestFocus();
            Toast.makeText(BrirotorBillActivity.this.getApplication(), BrirotorBillActivity.this.getResources().getString(R.string.bill_toast_PhoneNumber),
                    Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(billEmail.getText())) {
            billEmail.requestFocus();
            Toast.makeText(BrirotorBillActivity.this.getApplication(), BrirotorBillActivity.this.getResources().getString(R.string.bill_toast_email),
                    Toast.LENGTH_LONG).show();
        } else if (!billEmail.getText().toString().matches(REG_EMAIL)) {
            // Reached only when the email is non-empty. "a@localhost" fails here because it has no
            // dot-separated ending.
            billEmail.requestFocus();
            Toast.makeText(BrirotorBillActivity.this.getApplication(), BrirotorBillActivity.this.getResources().getString(R.string.bill_toast_validateEmail),
                    Toast.LENGTH_LONG).show();
        } else {
            // Every field is non-empty and the email matches REG_EMAIL.
            return true;
        }

        // Reached after any failed branch, each of which has already set focus and shown its
        // toast.
        return false;
    }
}
