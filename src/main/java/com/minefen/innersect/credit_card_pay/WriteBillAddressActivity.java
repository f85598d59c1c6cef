/*
 * Hosts the bill address form for a card payment. launch puts the card number, security number,
 * expiry and order number into the intent as extras. init places the form fragment in contentFrame
 * and builds its presenter. The right-hand title button, shown as visible, reads those four extras
 * again and hands them to the fragment's doPay.
 */
package com.minefen.innersect.credit_card_pay;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.minefen.innersect.BaseTitleActivity;
import com.minefen.innersect.R;
import com.minefen.innersect.utils.ActivityUtils;

public class WriteBillAddressActivity extends BaseTitleActivity {
    WriteBillAddressFragment fragment;

    @Override
    protected int setRightVisibility() {
        return View.VISIBLE;
    }

    @Override
    protected void doNext() {
        fragment.doPay(getIntent().getStringExtra("cardNum"),getIntent().getStringExtra("safeNum"),getIntent().getStringExtra("date")
        ,getIntent().getStringExtra("orderNo"));
    }

    @Override
    public String setTitle() {
        return "账单地址";
    }

    @Override
    public String setRightText() {
        return "提交";
    }

    @Override
    public void init() {
        fragment = (WriteBillAddressFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // The fragment manager restores an existing fragment after recreation, so a new one is
        // added only when none is found. The presenter is built afterwards because it takes the
        // fragment as its view.
        if (fragment == null){
            fragment = WriteBillAddressFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),fragment,R.id.contentFrame);
        }
        new WriteBillAddressPresenter(fragment,this);
    }

    public static void launch(Context context,String cardNum,String safeNum,String date,String orderNo){
        Intent intent = new Intent(context,WriteBillAddressActivity.class);
        intent.putExtra("cardNum",cardNum);
        intent.putExtra("safeNum",safeNum);
        intent.putExtra("date",date);
        intent.putExtra("orderNo",orderNo);
        context.startActivity(intent);
    }


}
