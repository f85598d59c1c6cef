/*
 * Binds SelectPaymentActivity's payment choices. Four option views are stored in activity fields
 * and each also runs its own handler on click, a fifth option view only calls briroTor(), and the
 * price view is bound as a TextView. All five click targets are kept in this object's fields so
 * that unbind() can remove their listeners. The parent binding is built first in the constructor
 * and released last in unbind(), after this level's fields and listeners are cleared.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class SelectPaymentActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SelectPaymentActivity target;

    /**
     * Five fields, one per payment option view, each kept so that unbind() can detach that view's
     * listener.
     */
    private View view2131296301;
    private View view2131296369;
    private View view2131296711;
    private View view2131296787;
    private View view2131297208;

    @UiThread
    public SelectPaymentActivity_ViewBinding(SelectPaymentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectPaymentActivity_ViewBinding(final SelectPaymentActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The option fields are plain Views, so findRequiredView only checks that the id exists
        // and no cast is needed; one object serves as both the activity field and the listener
        // holder.
        view = Utils.findRequiredView(source, R.id.alipay, "field 'alipay' and method 'pay'");
        target.alipay = view;
        view2131296301 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pay();
            }
        });
        view = Utils.findRequiredView(source, R.id.wechat_pay, "field 'wechat_pay' and method 'wechatPay'");
        target.wechat_pay = view;
        view2131297208 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.wechatPay();
            }
        });
        view = Utils.findRequiredView(source, R.id.card_pay, "field 'card_pay' and method 'cardPay'");
        target.card_pay = view;
        view2131296369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cardPay();
            }
        });
        view = Utils.findRequiredView(source, R.id.paypal_pay, "field 'paypal_pay' and method 'payPalPay'");
        target.paypal_pay = view;
        view2131296787 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.payPalPay();
            }
        });
        // The price view is the only field here that is type-checked, and it must be a TextView.
        target.mPriceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'mPriceView'", TextView.class);
        // masa_pay has no activity field; it is bound only for its click.
        view = Utils.findRequiredView(source, R.id.masa_pay, "method 'briroTor'");
        view2131296711 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.briroTor();
            }
        });
    }

    @Override
    public void unbind() {
        SelectPaymentActivity target = this.target;
        // Guards against a repeated unbind(), which would otherwise call setOnClickListener on the
        // references already nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.alipay = null;
        target.wechat_pay = null;
        target.card_pay = null;
        target.paypal_pay = null;
        target.mPriceView = null;

        // The order among the five does not matter, but each listener must be cleared before its
        // reference is dropped, since afterwards this object can no longer reach that view.
        view2131296301.setOnClickListener(null);
        view2131296301 = null;
        view2131297208.setOnClickListener(null);
        view2131297208 = null;
        view2131296369.setOnClickListener(null);
        view2131296369 = null;
        view2131296787.setOnClickListener(null);
        view2131296787 = null;
        view2131296711.setOnClickListener(null);
        view2131296711 = null;

        // Runs last, so the parent's views are released only after this level's.
        super.unbind();
    }
}
