/*
 * Collects the card number, security code and expiry date. The number is formatted into
 * dash-separated groups of four as it is typed, and the expiry is filled from a month/year picker.
 * The activity's right button calls doNext, which checks the fields in order, stops at the first
 * failure with a toast, and otherwise opens the billing-address screen with the cleaned values and
 * the order number. The text watcher keeps the previous length in a field so it can tell typing
 * from deleting.
 */
package com.minefen.innersect.credit_card_pay;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.minefen.innersect.NewBaseFragment;
import com.minefen.innersect.R;
import com.minefen.innersect.utils.DateUtil;
import com.minefen.innersect.utils.Preconditions;
import com.minefen.innersect.utils.Util;

import java.util.Date;

public class WriteCreditCardInfoFragment extends NewBaseFragment implements WriteCreditCardContract.View {

    @BindView(R.id.et_date)
    TextInputEditText etDate;

    @BindView(R.id.et_cardNum)
    TextInputEditText etCardNum;

    @BindView(R.id.et_safeNum)
    TextInputEditText etSafeNum;

    WriteCreditCardContract.Presenter presenter;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_write_card_info;
    }

    /**
     * Card field length after the last change. The watcher compares against it to decide whether a
     * change was a delete, and updates it at the end of every callback, including the nested ones
     * that setContent causes.
     */
    int lastContentLength = 0;
    boolean isDelete = false;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        etCardNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Group the card number in blocks of four digits separated by dashes
                StringBuffer sb = new StringBuffer(s);
                // An unchanged length, as when one character replaces another, also counts as
                // deleting, so no dash is inserted then.
                isDelete = s.length() <= lastContentLength?true:false;
                // A length of 5, 10 or 15 after typing means a digit was just added after a full
                // group. For example "12345" gets a dash at index 4 and becomes "1234-5", with the
                // cursor moved to the end.
                if( !isDelete && (s.length() == 5 || s.length() == 10 || s.length() == 15) ){
                    if(s.length() == 5)
                        sb.insert(4,"-");
                    else if(s.length() == 10)
                        sb.insert(9,"-");
                    else if(s.length() == 15)
                        sb.insert(14,"-");
                    setContent(sb);
                }
                // Deleting down to length 5, 10 or 15 may leave a trailing dash, and that dash is
                // removed too: "1234-5" minus "5" gives "1234-" and then "1234". A digit deleted
                // in the middle leaves a digit last, which stays.
                if(isDelete && (s.length() == 5 || s.length() == 10 || s.length() == 15) && sb.charAt(sb.length()-1) == '-'){
                    sb.deleteCharAt(sb.length()-1);
                    setContent(sb);
                }
                lastContentLength = sb.length();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etCardNum.setFocusable(true);
        etCardNum.setFocusableInTouchMode(true);
        etCardNum.requestFocus();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * setText fires onTextChanged again. That nested call sees a length outside 5, 10 and 15, so
     * it only records lastContentLength before the outer call sets it to the same value.
     */
    private void setContent(StringBuffer sb) {
        etCardNum.setText(sb.toString());
        etCardNum.setSelection(sb.length());
    }

    public static WriteCreditCardInfoFragment newInstance(){
        Bundle bundle = new Bundle();
        WriteCreditCardInfoFragment fragment = new WriteCreditCardInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setPresenter(WriteCreditCardContract.Presenter presenter) {
        this.presenter = Preconditions.checkNotNull(presenter);
    }


    /**
     * The keyboard is hidden before the picker opens so it does not cover it. The chosen date is
     * written with the pattern MM/yyyy.
     */
    @OnClick(R.id.et_date)
    public void showDataDialog() {
        InputMethodManager inputMethodManager = (InputMethodManager)getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(etDate.getWindowToken(),0);
        TimePickerView pvTime = new TimePickerBuilder(context,new OnTimeSelectListener(){

            @Override
            public void onTimeSelect(Date date, View v) {
                etDate.setText(DateUtil.getFotmatTime(date.getTime(),"MM/yyyy"));
            }
        }).build();
        pvTime.show();
    }

    public void doNext(String orderNo) {
        // Dashes are stripped so that the 13 to 19 length check counts only the digits.
        String cardNum = etCardNum.getText().toString().replaceAll("-","");
        String safeNum = etSafeNum.getText().toString();
        String date = etDate.getText().toString();
        if (TextUtils.isEmpty(cardNum)) {
            Util.showToast("请输入卡号");
        } else if (cardNum.length() < 13 || cardNum.length() > 19) {
            Util.showToast("请输入正确的卡号");
        } else if (TextUtils.isEmpty(safeNum)) {
            Util.showToast("请输入安全码");
        } else if (safeNum.length() < 3 || safeNum.length() > 4) {
            Util.showToast("请输入正确的安全码");
        } else if (TextUtils.isEmpty(date)) {
            Util.showToast("请输入有效期");
        } else {
            // Strip the leading zero from the month part
            date = (Integer.valueOf(date.substring(0,date.indexOf("/")))) + "/" + date.substring(date.indexOf("/")+1,date.length());
            WriteBillAddressActivity.launch(getActivity(), cardNum, safeNum, date, orderNo);
        }
    }


}
