/*
 * Hosts the payment-method screen. It reads the order number, origin and total price from its
 * launch intent, installs the payment fragment and binds a presenter to it. A back press asks the
 * user to confirm leaving; on leaving, it returns toward the screen that started payment and opens
 * the order list.
 */
package com.minefen.innersect.payment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.minefen.innersect.App;
import com.minefen.innersect.BaseTitleActivity;
import com.minefen.innersect.R;
import com.minefen.innersect.ui.activity.AwardActivity;
import com.minefen.innersect.ui.activity.CommodityDetailActivity;
import com.minefen.innersect.ui.activity.OrdersListActivity;
import com.minefen.innersect.ui.activity.ShopCartActivity;
import com.minefen.innersect.ui.fragment.CommonDialogFragment;
import com.minefen.innersect.utils.ActivityUtils;

public class NewSelectPaymentActivity extends BaseTitleActivity {

    /**
     * The title bar's right-hand control is hidden, and its action does nothing on this screen.
     */
    @Override
    protected int setRightVisibility() {
        return View.INVISIBLE;
    }

    @Override
    protected void doNext() {

    }

    @Override
    public String setTitle() {
        return "选择支付方式";
    }

    @Override
    public String setRightText() {
        return "";
    }

    @Override
    public void init() {
        // A fragment already in the container is reused, so a restored fragment is not added
        // twice; a new one is built from the intent extras only when none is found.
        SelectPaymentFragment selectPaymentFragment = (SelectPaymentFragment)
                getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (null == selectPaymentFragment){
            // The price extra is read under "totalPrice" and handed to the fragment, which keeps
            // it under its own PRICE key; a missing extra gives 0.
            selectPaymentFragment = SelectPaymentFragment.newInstance(getIntent().getStringExtra(SelectPaymentFragment.ORDERNO),
                    getIntent().getStringExtra(SelectPaymentFragment.FROM),
                    getIntent().getFloatExtra("totalPrice",0));
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), selectPaymentFragment, R.id.contentFrame);
        }

        // Created on every init because the presenter wires itself into the fragment through
        // setPresenter in its constructor, so no reference is kept here.
        new SelectPaymentPresenter(selectPaymentFragment, this);
    }

    /**
     * from decides where leaving returns to: "commodity", "cart", "order_detail" and "draw" are
     * handled, and any other value leads to the award screen.
     */
    public static void launch(Context context, String orderNo, String from, float price){
        Intent intent = new Intent(context, NewSelectPaymentActivity.class);
        intent.putExtra(SelectPaymentFragment.ORDERNO, orderNo);
        intent.putExtra(SelectPaymentFragment.FROM, from);
        intent.putExtra("totalPrice", price);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour, so back alone never closes the screen; the dialog
        // states the payment deadline in minutes from App.sExpireTime.
        CommonDialogFragment dialogFragment =
                CommonDialogFragment.newInstance(R.layout.dialog_subtitle, "确定要离开?", String.format("请在%d分钟内完成支付", App.sExpireTime));
        dialogFragment.setActionListener(new CommonDialogFragment.ActionListener() {
            @Override
            public void doAction() {

            }

            @Override
            public void cancel() {
                // Commodity and cart origins are brought forward with CLEAR_TOP and SINGLE_TOP,
                // which drops activities above an existing instance. order_detail and draw start
                // nothing here, and any other origin opens the award screen. The order list is
                // then opened and the activity finished.
                Intent intent = null;
                switch (getIntent().getStringExtra(SelectPaymentFragment.FROM)){
                    case "commodity":
                        intent = new Intent(NewSelectPaymentActivity.this, CommodityDetailActivity.class);
                        break;
                    case "cart":
                        intent = new Intent(NewSelectPaymentActivity.this, ShopCartActivity.class);
                        break;
                    case "order_detail":
                        finish();
                        break;
                    case "draw":
                        intent = null;
                        break;
                    default:
                        intent = new Intent(NewSelectPaymentActivity.this, AwardActivity.class);
                }
                if (intent != null){
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
                Intent intent1 = new Intent(NewSelectPaymentActivity.this, OrdersListActivity.class);
                startActivity(intent1);
                finish();
            }
        });

        dialogFragment.show(getSupportFragmentManager(), "tag");
    }
}
