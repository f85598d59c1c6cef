/*
 * Personal-center screen that shows the logged-in user's name and avatar and sets red-point
 * markers from a message-status request. Taps on its entries are routed to other activities. The
 * host activity must implement IShare, which is checked in onAttach, used for the invitation entry
 * and cleared in onDetach. The profile refresh runs identically in onResume and in onHiddenChanged
 * when the fragment becomes visible. Every network call is added to a CompositeSubscription
 * created in initAllMembersView and unsubscribed in onDestroy.
 */
package com.minefen.innersect.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.minefen.innersect.NewBaseFragment;
import com.minefen.innersect.R;
import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.mvp.model.MessageStatus;
import com.minefen.innersect.mvp.model.User;
import com.minefen.innersect.my_draw_lots.MyDrawLotsActivity;
import com.minefen.innersect.net.Api;
import com.minefen.innersect.net.HttpUtil;
import com.minefen.innersect.net.OnSubscriberListener;
import com.minefen.innersect.ui.activity.AccountActivity;
import com.minefen.innersect.ui.activity.AwardActivity;
import com.minefen.innersect.ui.activity.CouponActivity;
import com.minefen.innersect.ui.activity.FeedbackActivity;
import com.minefen.innersect.ui.activity.HelpActivity;
import com.minefen.innersect.ui.activity.IShare;
import com.minefen.innersect.ui.activity.MessageActivity;
import com.minefen.innersect.ui.activity.OrdersListActivity;
import com.minefen.innersect.ui.activity.RefundHistoryActivity;
import com.minefen.innersect.ui.activity.SettingActivity;
import com.minefen.innersect.utils.AnalyticsUtil;
import com.minefen.innersect.utils.RedPointDrawable;
import com.minefen.innersect.utils.Util;
import com.minefen.innersect.widget.CircleImageView;

import rx.subscriptions.CompositeSubscription;

public class NewPersonFragment extends NewBaseFragment {
    @BindView(R.id.img_header)
    CircleImageView imgHeader;
    @BindView(R.id.img_hint)
    ImageView imgHint;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_hint)
    TextView tvHint;

    CompositeSubscription compositeSubscription;
    IShare mIShare;

    @Override
    public void onAttach(Context context) {
        // Fails fast with a RuntimeException, so this fragment can only be attached to a context
        // that implements IShare.
        if (!(context instanceof IShare)) {
            throw new RuntimeException(context.toString() + " must implement IShare");
        }
        mIShare = (IShare) context;
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps the detached fragment from holding the activity. The
        // invitation case checks for null because of this.
        mIShare = null;
    }

    /**
     * One handler serves every listed view id, dispatching on the clicked id. The header image and
     * the name both open AccountActivity.
     */
    @OnClick({R.id.img_setting, R.id.img_header, R.id.tv_order, R.id.tv_pay, R.id.tv_gain, R.id.tv_shipments, R.id.tv_sale, R.id.tv_shopRule, R.id.tv_tickling, R.id.tv_draw, R.id.tv_coupon, R.id.tv_invitation, R.id.linear_service, R.id.img_hint, R.id.tv_name, R.id.tv_draw_lot})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_hint:
                Util.startActivity(getActivity(), MessageActivity.class);
                break;
            case R.id.img_header:
                Util.startActivity(getActivity(), AccountActivity.class);
                break;
            case R.id.tv_name:
                Util.startActivity(getActivity(), AccountActivity.class);
                break;
            case R.id.tv_order:
                // The event is reported before the orders screen is started.
                AnalyticsUtil.reportEvent("Person_order");
                Util.startActivity(getActivity(), OrdersListActivity.class);
                break;
            case R.id.tv_pay:
                // The three order shortcuts pass the integers as they stand, together with their
                // titles: tv_pay sends 0, tv_shipments sends 1 and tv_gain sends 2.
                OrdersListActivity.launch(getActivity(), 0, "待付款订单");
                break;
            case R.id.tv_gain:
                OrdersListActivity.launch(getActivity(), 2, "待收货订单");
                break;
            case R.id.tv_shipments:
                OrdersListActivity.launch(getActivity(), 1, "待发货订单");
                break;
            case R.id.tv_sale:
                Util.startActivity(getActivity(), RefundHistoryActivity.class);
                break;
            case R.id.tv_shopRule:
                Util.startActivity(getActivity(), HelpActivity.class);
                AnalyticsUtil.reportEvent("Person_help");
                break;
            case R.id.tv_tickling:
                Util.startActivity(getActivity(), FeedbackActivity.class);
                break;
            case R.id.img_setting:
                Util.startActivity(getActivity(), SettingActivity.class);
                break;
            case R.id.tv_draw:
                Util.startActivity(getActivity(), AwardActivity.class);
                break;
            case R.id.tv_coupon:
                Util.startActivity(getActivity(), CouponActivity.class);
                break;
            case R.id.tv_invitation:
                // Skips sharing if the fragment is no longer attached.
                if (mIShare != null) {
                    mIShare.shareApp();
                }
                break;
            case R.id.linear_service:
                AnalyticsUtil.reportEvent("Person_service");
                // Opens customer service first, then sends setMessageRead with "flagcn". The
                // success callback is empty, so the response is ignored.
                Util.startMoor(getActivity());
                compositeSubscription.add(HttpUtil.toSubscribe(getActivity(), Api.getInstance().setMessageRead("flagcn"), new OnSubscriberListener<String>() {
                    @Override
                    public void onSuccess(String s) {
                    }
                }));
                break;
            case R.id.tv_draw_lot:
                Util.startActivity(getActivity(), MyDrawLotsActivity.class);
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_person_new;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment is being shown, not hidden, and a user is logged in.
        // Otherwise the views keep what they last displayed.
        if (!hidden && AccountInfo.getInstance().isLogin()) {
            User user = AccountInfo.getInstance().getUser();
            tvName.setText(user.name);
            // Resets the avatar to the default head image before starting the load for the user's
            // logo URL.
            imgHeader.setImageResource(R.drawable.icon_head);
            Util.loadImageWithPlaceHolder(getActivity(), user.userLogoUrl, imgHeader);
            compositeSubscription.add(HttpUtil.toSubscribe(getActivity(), Api.getInstance().getMessageStatus(), new OnSubscriberListener<MessageStatus>() {
                @Override
                public void onSuccess(MessageStatus data) {
                    // An unread status puts a red point behind the message icon, and a read status
                    // clears that background.
                    if (data.isRead()) {
                        imgHint.setBackground(null);
                    } else {
                        imgHint.setBackground(new RedPointDrawable(getContext()));
                    }
                    // Only a cn value of 1 shows tvHint with a red point. Any other value hides it
                    // while keeping its space.
                    if (data.cn == 1) {
                        tvHint.setVisibility(View.VISIBLE);
                        tvHint.setBackground(new RedPointDrawable(getContext()));
                    } else {
                        tvHint.setVisibility(View.INVISIBLE);
                    }
                }
            }));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the onHiddenChanged refresh because showing or hiding a fragment calls
        // onHiddenChanged but not onResume. Both paths are needed to keep the header current.
        if (AccountInfo.getInstance().isLogin()) {
            User user = AccountInfo.getInstance().getUser();
            tvName.setText(user.name);
            imgHeader.setImageResource(R.drawable.icon_head);
            Util.loadImageWithPlaceHolder(getActivity(), user.userLogoUrl, imgHeader);
            // Each call adds another subscription to the same composite. These accumulate until
            // onDestroy unsubscribes them all.
            compositeSubscription.add(HttpUtil.toSubscribe(getActivity(), Api.getInstance().getMessageStatus(), new OnSubscriberListener<MessageStatus>() {
                @Override
                public void onSuccess(MessageStatus data) {
                    if (data.isRead()) {
                        imgHint.setBackground(null);
                    } else {
                        imgHint.setBackground(new RedPointDrawable(getContext()));
                    }
                    if (data.cn == 1) {
                        tvHint.setVisibility(View.VISIBLE);
                        tvHint.setBackground(new RedPointDrawable(getContext()));
                    } else {
                        tvHint.setVisibility(View.INVISIBLE);
                    }
                }
            }));
        }
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // onResume, onHiddenChanged and the service click all add to this composite, so it must be
        // created before any of them run.
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops pending status callbacks from updating views after the fragment is
        // destroyed.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }
}
