/*
 * Binds the account settings screen: the phone-number text view, four platform switches, and five
 * tappable rows, each calling its own handler on the activity. All four switches share bind3part,
 * which receives the tapped Switch as its argument, so one handler sees which switch was touched.
 * Row views are held only in this binding's private fields, while the switches are stored both on
 * the activity and here. unbind nulls both sets and removes all nine listeners before delegating
 * to the base class.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class AccountActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountActivity target;

  private View weixinSwitchView;
  private View sinaSwitchView;
  private View fbSwitchView;
  private View qqSwitchView;
  private View relativePhoneView;
  private View setUserInfoView;
  private View setDrawInfoView;
  private View setPasswordView;
  private View myAddressView;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    // The single-argument form searches the activity's whole window, so it only finds views once
    // the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTelView = Utils.findRequiredViewAsType(source, R.id.tel_view, "field 'mTelView'", TextView.class);
    View view;
    // findRequiredView throws if the id is absent, using this description in the message; castView
    // then checks that the view really is a Switch before it is stored.
    view = Utils.findRequiredView(source, R.id.weixin_switch, "field 'mWeChatView' and method 'bind3part'");
    target.mWeChatView = Utils.castView(view, R.id.weixin_switch, "field 'mWeChatView'", Switch.class);
    weixinSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to Switch for bind3part; p0 is this same weixin switch,
        // so the cast holds.
        target.bind3part(Utils.<Switch>castParam(p0, "doClick", 0, "bind3part", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.sina_switch, "field 'mSinaView' and method 'bind3part'");
    target.mSinaView = Utils.castView(view, R.id.sina_switch, "field 'mSinaView'", Switch.class);
    sinaSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bind3part(Utils.<Switch>castParam(p0, "doClick", 0, "bind3part", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.fb_switch, "field 'mFbView' and method 'bind3part'");
    target.mFbView = Utils.castView(view, R.id.fb_switch, "field 'mFbView'", Switch.class);
    fbSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bind3part(Utils.<Switch>castParam(p0, "doClick", 0, "bind3part", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_switch, "field 'mQqView' and method 'bind3part'");
    target.mQqView = Utils.castView(view, R.id.qq_switch, "field 'mQqView'", Switch.class);
    qqSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bind3part(Utils.<Switch>castParam(p0, "doClick", 0, "bind3part", 0));
      }
    });
    // From here on the rows have no activity field, so only the private fields below keep a
    // reference for unbind.
    view = Utils.findRequiredView(source, R.id.relative_phone, "method 'modifyPhoneNum'");
    relativePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyPhoneNum();
      }
    });
    view = Utils.findRequiredView(source, R.id.set_userInfo, "method 'modifyUserInfo'");
    setUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyUserInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.set_drawInfo, "method 'modifyPersonInfo'");
    setDrawInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyPersonInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.set_password, "method 'setPassword'");
    setPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_address, "method 'setAddress'");
    myAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAddress();
      }
    });
  }

  @Override
  public void unbind() {
    AccountActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means that even if a later step fails, this binding is still marked as
    // unbound.
    this.target = null;

    target.mTelView = null;
    target.mWeChatView = null;
    target.mSinaView = null;
    target.mFbView = null;
    target.mQqView = null;

    // Each anonymous listener holds the activity, so a view that outlives the screen would
    // otherwise keep the activity reachable.
    weixinSwitchView.setOnClickListener(null);
    weixinSwitchView = null;
    sinaSwitchView.setOnClickListener(null);
    sinaSwitchView = null;
    fbSwitchView.setOnClickListener(null);
    fbSwitchView = null;
    qqSwitchView.setOnClickListener(null);
    qqSwitchView = null;
    relativePhoneView.setOnClickListener(null);
    relativePhoneView = null;
    setUserInfoView.setOnClickListener(null);
    setUserInfoView = null;
    setDrawInfoView.setOnClickListener(null);
    setDrawInfoView = null;
    setPasswordView.setOnClickListener(null);
    setPasswordView = null;
    myAddressView.setOnClickListener(null);
    myAddressView = null;

    // The base class clears its own bindings last, after this subclass's views are released.
    super.unbind();
  }
}
