/*
 * Hosts the card entry fragment under a title bar whose right-hand button passes the order number
 * to the fragment's doNext; launch puts that number in the intent. init reuses a fragment already
 * in the container, as after recreation, or adds a new one, then builds the presenter around it.
 * The activity listens on EventBus and finishes when a PayFail event arrives, unregistering in
 * onDestroy.
 */
package com.minefen.innersect.credit_card_pay;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.minefen.innersect.BaseTitleActivity;
import com.minefen.innersect.R;
import com.minefen.innersect.event.PayFail;
import com.minefen.innersect.utils.ActivityUtils;

import de.greenrobot.event.EventBus;

public class WriteCreditCardInfoActivity extends BaseTitleActivity {

    WriteCreditCardInfoFragment fragment;

    @Override
    protected int setRightVisibility() {
        return View.VISIBLE;
    }

    @Override
    protected void doNext() {
        // The order number is read from the intent extra on each press, so a missing extra passes
        // null.
        fragment.doNext(getIntent().getStringExtra("orderNo"));
    }

    @Override
    public String setTitle() {
        return "信用卡信息";
    }

    @Override
    public String setRightText() {
        return "下一步";
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        fragment = (WriteCreditCardInfoFragment)getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if( fragment ==null){
            fragment = WriteCreditCardInfoFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),fragment,R.id.contentFrame);
        }
        new WriteCreditCardPresenter(fragment);
    }

    public static void launch(Context context,String orderNo){
        Intent intent = new Intent(context,WriteCreditCardInfoActivity.class);
        intent.putExtra("orderNo",orderNo);
        context.startActivity(intent);
    }

    public void onEventMainThread(PayFail PayFail) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
