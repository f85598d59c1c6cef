/*
 * Drives a draw-lots event detail screen: the presenter's detail reaches showInitView, which fills
 * the views and then sets the host activity's main and size buttons from the event type (stype)
 * and status. Clicks on the main button are routed by its current label, so the state methods that
 * write that label also decide what a click does. Submitting a size needs a city: getLocation
 * registers this fragment with LocationUtil, onReceiveLocation stores the city, and any pending
 * commit Runnable runs then. Presenter callbacks (setUserIfo, isShowCityHint, showSuccessDialog,
 * showError) feed shared fields such as personInfo and isCity back into these handlers, and share
 * renders an offscreen layout to a bitmap for the share panel.
 */
package com.minefen.innersect.draw_lots;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.minefen.innersect.NewBaseFragment;
import com.minefen.innersect.R;
import com.minefen.innersect.draw_lots_info.DrawLotsInfoActivity;
import com.minefen.innersect.mvp.model.DrawLotGuide;
import com.minefen.innersect.mvp.model.DrawLotInfo;
import com.minefen.innersect.mvp.model.DrawLotSize;
import com.minefen.innersect.mvp.model.PersonInfo;
import com.minefen.innersect.ui.adapter.CommonPagerAdapter;
import com.minefen.innersect.ui.adapter.DrawLotsTopAdapter;
import com.minefen.innersect.ui.fragment.DrawLotsSizeDialogFragment;
import com.minefen.innersect.utils.AnalyticsUtil;
import com.minefen.innersect.utils.DateUtil;
import com.minefen.innersect.utils.LocationUtil;
import com.minefen.innersect.utils.Util;
import com.minefen.innersect.widget.CommonDialog;
import com.minefen.innersect.widget.CountDownTimeView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Acts both as the view of the draw-lots contract and as a location listener; the main, size and
 * share buttons live in DrawLotsActivity, and this fragment rewires and restyles them.
 */
public class DrawLotsFragment extends NewBaseFragment implements DrawLotsContract.View, BDLocationListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_state)
    TextView tvState;

    @BindView(R.id.tv_hint)
    TextView tvHint;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_rule)
    TextView tvRule;

    @BindView(R.id.tv_title)
    TextView tvTile;

    @BindView(R.id.tv_step_one)
    TextView tvStep1;

    @BindView(R.id.tv_step_two)
    TextView tvStep2;

    @BindView(R.id.tv_step_three)
    TextView tvStep3;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.tv_sale_place)
    TextView tvPlace;

    @BindView(R.id.root)
    ConstraintLayout layout;

    @BindView(R.id.view_line_three)
    View line;

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @BindView(R.id.tv_top_subTitle)
    TextView tvTopSubTitle;

    @BindView(R.id.tv_time)
    CountDownTimeView countDownTimerView;

    View shareView;

    private DrawLotsContract.Presenter presenter;
    /**
     * Result of the presenter's area check delivered through isShowCityHint; while true, the buy
     * button commits at once with the stored city instead of asking for a new location fix.
     */
    boolean isCity;
    /**
     * City from the most recent location fix; stays null until onReceiveLocation has run, and a
     * fix without a city also leaves it null.
     */
    String city;
    /**
     * Created on the first getLocation call and reused after that; onDestroy and
     * onDestroyOptionsMenu hand it this listener to clear.
     */
    LocationUtil locationUtil;
    Subscription mSubscription;
    PersonInfo personInfo;
    /**
     * Latest event detail from showInitView; the click handlers, showError and doShare read it, so
     * they need a detail to have arrived first.
     */
    DrawLotInfo info;
    DrawLotsSizeDialogFragment drawLotsSizeDialogFragment;
    DrawLotsActivity activity;
    /**
     * Copy of the event's stype, saved so doShare can choose the start-time caption without
     * reading info again; 0 is the purchase flow and 1 the registration flow.
     */
    int type = 0;
    /**
     * The size chosen in the dialog, committed when the next location fix arrives.
     */
    Runnable commit;

@Override
    public int getContentViewId() {

    return R.layout.fragment_draw_lots;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // The buttons wired below belong to the host, so this fragment only works inside a
        // DrawLotsActivity; any other host fails this cast.
        activity = (DrawLotsActivity) getActivity();
        activity.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label was written by setStateView in judgePurchaseState or judgeState, so
                // the text chooses the action: the won label opens the record, the register label
                // opens the size dialog, and the buy label submits. Any other label does nothing.
                String label = activity.btn.getText().toString();
                if (label.equals("已中签")){
                    DrawLotsInfoActivity.launch(context,info.getRecordId());
                }else if (label.equals("登记信息")){
                    showSizeDialog();
                }else if (label.equals("立即抢购")){
                    // A purchase needs an item already registered; without one the user is told
                    // and the size dialog opens so a size can be picked.
                    if (info.getItemId()!=null){

                    if (isCity) {
                        // The area check already passed, so the city from the earlier fix is
                        // reused and no new location is requested.
                        presenter.commitDrawLotInfo(city, info.getId(), info.getItemId(), info.getStype());
                    }else {
                                // This path leaves commit untouched, so the new fix only triggers
                                // the area check through showHint and sends no order; the user has
                                // to press again once isCity is set.
                                RxPermissions permissions = new RxPermissions(activity);
                                permissions.request(android.Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean aBoolean) {
                                        if (aBoolean) {
                                            Util.showToast(context, "正在获取当前位置...");
                                            tvHint.setVisibility(View.GONE);
                                            getLocation();
                                        } else {
                                            tvHint.setVisibility(View.VISIBLE);
                                            tvHint.setText("您未开启定位，开启定位后可参与活动");
                                        }
                                    }
                                });
                            }
                    }else{
                        Util.showToast(context,"尺码还没选择");
                        showSizeDialog();
                    }
                }
            }
        });

        activity.btnSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSizeDialog();
            }
        });

        // Asks for location as soon as the views are bound, so the city and area check are usually
        // ready before the user presses anything; if refused, the hint asks the user to enable
        // location and tapping it opens settings.
        RxPermissions permissions = new RxPermissions(activity);
        permissions.request(android.Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            tvHint.setVisibility(View.GONE);
                            getLocation();
                        } else {
                            tvHint.setVisibility(View.VISIBLE);
                            tvHint.setText("您未开启定位，开启定位后可参与活动");
                        }
                    }
                });
        activity.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share();

            }
        });
    }

    @Override
    public void onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu();
        // Releases the location listener, using the same instance that getLocation passed to
        // initLocation.
        if (locationUtil != null) {
            locationUtil.clear(this);
        }
    }

    /**
     * Each call runs initLocation(this) again on the single LocationUtil, and the result comes
     * back through onReceiveLocation.
     */
    private void getLocation() {
        if (locationUtil == null) {
            locationUtil = new LocationUtil();
        }
        locationUtil.initLocation(this);
    }

    /**
     * Bound to the hint text: opens this app's system details page so the user can grant the
     * location permission that was refused.
     */
    @OnClick(R.id.tv_hint)
    public void openSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }


    @Override
    public void onResume() {
        super.onResume();
        // A size dialog left over from an earlier visit is closed before the detail is reloaded,
        // so it cannot act on data that is out of date.
        if (drawLotsSizeDialogFragment!=null) {
            drawLotsSizeDialogFragment.dismiss();
        }
        // Reloads the detail on every resume so the button states reflect the server status; if no
        // "id" argument was set, 0 is requested.
        presenter.getDrawLotDetail(getArguments().getInt("id", 0));
    }

    /**
     * Builds a new dialog on each call from the event's sizes and the user info loaded by
     * setUserIfo; personInfo is still null if getUserInfo has not answered yet.
     */
    private void showSizeDialog() {
        drawLotsSizeDialogFragment = DrawLotsSizeDialogFragment.newInstance(info.getItems(), personInfo);
        drawLotsSizeDialogFragment.setOnBtnClickListener(new DrawLotsSizeDialogFragment.OnBtnClickListener() {
            @Override
            public void onClick(String data) {
                // An empty selection only shows a toast; a chosen size first needs location
                // permission, because the commit carries the city.
                if (!TextUtils.isEmpty(data)) {
                    RxPermissions permissions = new RxPermissions(activity);
                    permissions.request(android.Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            if (aBoolean) {
                                tvHint.setVisibility(View.GONE);
                                getLocation();
                                // The fix requested by getLocation just above reaches this
                                // fragment later, through onReceiveLocation, which then commits
                                // the size with that fix's city.
                                commit = new Runnable() {
                                    @Override
                                    public void run() {
                                        // stype 1 sends a registration with fixed type 1; any
                                        // other stype sends a purchase with the chosen size.
                                        if (info.getStype()==1) {
                                            presenter.commitDrawLotInfo(city, info.getId(), data, 1);
                                        } else {
                                            presenter.commitDrawPurchase(city, info.getId(), data);
                                        }
                                    }
                                };
                            } else {
                                tvHint.setVisibility(View.VISIBLE);
                                tvHint.setText("您未开启定位，开启定位后可参与活动");
                            }
                        }
                    });
                } else {
                    Util.showToast(context, "尺码还没选择");
                }
            }
        });

        // Kept in drawLotsSizeDialogFragment so onResume and showSuccessDialog can dismiss it
        // later.
        drawLotsSizeDialogFragment.show(getChildFragmentManager(), "dialog");
    }

    /**
     * The id is kept in the arguments, so it survives fragment recreation and is read again in
     * onResume and showSuccessDialog.
     */
    public static DrawLotsFragment newInstance(int id) {
        Bundle args = new Bundle();
        DrawLotsFragment fragment = new DrawLotsFragment();
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void setPresenter(DrawLotsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showInitView(DrawLotInfo data) {
        info = data;
       // User info is needed only for events with hasId set; it arrives later through setUserIfo
       // and is used by the size dialog.
       if (data.getHasId()){
                presenter.getUserInfo();
            }

        // The detail can arrive after the fragment has been detached; the views are filled only
        // while it is added, although info has already been updated above.
        if (isAdded()) {
            tvTile.setText(data.getTitle());
            tvPlace.setText(data.getShopName());
            tvRule.setText(data.getDescription());
            CommonPagerAdapter<String> adapter = new CommonPagerAdapter<String>(true, ((container, content) -> {
                ImageView view = new ImageView(container.getContext());
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Util.fillImage(context, content, view);
                return view;
            }));

            // The last picture is moved to the front; together with the arrowScroll call below,
            // this makes the pager open on the first original picture while the last one sits to
            // its left.
            ArrayList<String> pic = getPicList(data.getPic());
            adapter.addItems(pic);
            viewPager.setAdapter(adapter);
            // Keeps up to three pages on each side attached, so the neighbouring scaled pages stay
            // visible.
            viewPager.setOffscreenPageLimit(3);
            viewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
                @Override
                public void transformPage(@NonNull View page, float position) {
                    // Pages within one page width of the centre shrink as they move away, down to
                    // a 0.75 floor; for example 0.1 gives 1 - 0.08 = 0.92, while 0.5 gives 0.6,
                    // which is raised to 0.75. From |position| 0.3125 on, the floor applies.
                    if (position > -1 && position < 1) {
                        float scaleFactor = Math.max(0.75f, 1 - Math.abs(position) * 0.8f);
                        page.setScaleX(scaleFactor);
                        page.setScaleY(scaleFactor);
                    } else {
                        page.setScaleX(0.75f);
                        page.setScaleY(0.75f);
                    }
                }
            });
            // Moves one page right, so for pictures [a, b, c] (rearranged to [c, a, b]) the pager
            // shows a.
            viewPager.arrowScroll(View.FOCUS_RIGHT);
            if (!data.getItems().isEmpty()) {
                // The displayed price is that of the first size; with no sizes the old price text
                // stays.
                tvPrice.setText("¥  " + data.getItems().get(0).getPrice());
            }
            setStepView(data);

            if (data.getStopSecond()!=null) {
                // stopSecond is parsed with Long.parseLong, so a non-numeric value throws; stop
                // before start restarts the countdown cleanly when the detail is reloaded.
                countDownTimerView.setTime(Long.parseLong(data.getStopSecond()));
                countDownTimerView.stop();
                countDownTimerView.start();
                countDownTimerView.setVisibility(View.VISIBLE);
            }else{
                countDownTimerView.setVisibility(View.GONE);
            }


            // A null or empty top list hides the whole section, including its divider and titles;
            // otherwise the list is shown in three columns.
            if (data.getTop()==null||data.getTop().isEmpty()){
                line.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                tvTopTitle.setVisibility(View.GONE);
                tvTopSubTitle.setVisibility(View.GONE);

            }else{
                recyclerView.setLayoutManager(new GridLayoutManager(context,3));
                DrawLotsTopAdapter drawLotsTopAdapter =new DrawLotsTopAdapter(data.getTop());
                recyclerView.setAdapter(drawLotsTopAdapter);
                recyclerView.setVisibility(View.VISIBLE);
                tvTopTitle.setVisibility(View.VISIBLE);
                tvTopSubTitle.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            }

            if(data.getItemId()!=null){
                // A registered item is shown on the size button, for example "已登记 | 42"; if no
                // size matches the item id, getChooseSize returns null and the label ends in
                // "null".
                activity.btnSize.setText("已登记" + " | " + getChooseSize(data));
            }
            type = data.getStype();
            // Only stype 0 (purchase) and 1 (registration) restyle the buttons; any other value
            // leaves them as they were.
            switch (data.getStype()){
                case 0:
                    activity.btnSize.setVisibility(View.VISIBLE);
                    judgePurchaseState();
                    break;
                case 1:
                    activity.btnSize.setVisibility(View.GONE);
                    judgeState(data);
                    break;
            }
        }
    }

    /**
     * Precondition: pic must be non-empty, since index size - 1 is read first. Example: [a, b, c]
     * becomes [c, a, b]; one picture gives a list with only that picture.
     */
    private ArrayList<String> getPicList(ArrayList<String> pic) {
        ArrayList<String> list = new ArrayList<>();
        list.add(pic.get(pic.size()-1));
        for (int i=0;i<pic.size()-1;i++){
            list.add(pic.get(i));
        }
        return list;
    }

    private void judgePurchaseState() {
        // Status decides the button label and colours; statuses 1 and 2 both show the buy label,
        // which routes clicks to the purchase path, and status 6 or anything not listed changes
        // nothing.
        switch (info.getStatus()) {
            case 0:
                // All purchase states show the start time with a sale caption; startTime is parsed
                // as a long and a non-numeric value throws.
                setStateView("即将开始", Util.getformatTime(Long.parseLong(info.getStartTime())) + "  发售");
                if (info.getItemId()!=null){
                    activity.tvHint.setVisibility(View.GONE);
                }
                break;
            case 1:
                setStateView("立即抢购", Util.getformatTime(Long.parseLong(info.getStartTime())) + "  发售");
                if(info.getItemId()!=null){
                    activity.btnSize.setVisibility(View.VISIBLE);
                    activity.btnSize.setText("已登记" +" | "+ getChooseSize(info));
                }
                activity.btn.setBackgroundColor(getResources().getColor(R.color.yellow_F8E638));
                activity.btn.setTextColor(getResources().getColor(R.color.all_black));
                break;
            case 2:
                setStateView("立即抢购", Util.getformatTime(Long.parseLong(info.getStartTime())) + "  发售");
                if (info.getItemId()!=null){
                    activity.btnSize.setVisibility(View.VISIBLE);
                    activity.btnSize.setText("已登记" +" | "+ getChooseSize(info));
                }
                activity.btn.setBackgroundColor(getResources().getColor(R.color.yellow_F8E638));
                activity.btn.setTextColor(getResources().getColor(R.color.all_black));
                break;
            case 3:
                if (info.getItemId()!=null) {
                    activity.btnSize.setText("已登记" + " | " + getChooseSize(info));
                }
                activity.btn.setClickable(false);
                activity.btnSize.setVisibility(View.VISIBLE);
                setStateView("名额已满", Util.getformatTime(Long.parseLong(info.getStartTime())) + "  发售");
                activity.btn.setTextColor(getResources().getColor(R.color.all_white));
                activity.btn.setBackgroundColor(getResources().getColor(R.color.gray_FFCDCECF));
                activity.btnSize.setClickable(false);
                activity.btnSize.setTextColor(getResources().getColor(R.color.gray_FF9A9B9D));
                // Warns at most once, on the first size that still has places, so the user knows
                // another size can still be chosen.
                for(DrawLotSize drawLotSize:info.getItems()){
                    if (!drawLotSize.isFull()){
                        Util.showToast(context, "别的尺码还有名额");
                        break;
                    }
                }
                break;
            case 4:
                if (info.getItemId()!=null) {
                    activity.btnSize.setText("已登记" + " | " + getChooseSize(info));
                }
                activity.btn.setClickable(false);
                activity.btnSize.setClickable(false);
                activity.btnSize.setVisibility(View.VISIBLE);
                activity.btnSize.setTextColor(getResources().getColor(R.color.gray_9A9B9D));
                setStateView("已结束", Util.getformatTime(Long.parseLong(info.getStartTime())) + "  发售");
                activity.btn.setTextColor(getResources().getColor(R.color.all_white));
                activity.btn.setBackgroundColor(getResources().getColor(R.color.gray_FFCDCECF));
                break;
            case 5:
                // Sets the won label, which makes the main button open the record; the size button
                // shows the registered size but cannot be pressed.
                setStateView("已中签", Util.getformatTime(Long.parseLong(info.getStartTime())) + "  发售");
                activity.btnSize.setVisibility(View.VISIBLE);
                activity.btn.setBackgroundColor(getResources().getColor(R.color.yellow_F8E638));
                activity.btn.setTextColor(getResources().getColor(R.color.all_black));
                activity.btnSize.setClickable(false);
                activity.btnSize.setTextColor(getResources().getColor(R.color.gray_9A9B9D));
                activity.btnSize.setText("已登记" + " | " + getChooseSize(info));
                break;
            case 7:
                if(info.getItemId()!=null) {
                    activity.btnSize.setText("已登记" + " | " + getChooseSize(info));
                }
                activity.btn.setClickable(false);
                activity.btnSize.setVisibility(View.VISIBLE);
                activity.btnSize.setClickable(false);
                activity.btnSize.setTextColor(getResources().getColor(R.color.gray_FF9A9B9D));
                setStateView("抢购截止", Util.getformatTime(Long.parseLong(info.getStartTime())) + "  发售");
                activity.btn.setTextColor(getResources().getColor(R.color.all_white));
                activity.btn.setBackgroundColor(getResources().getColor(R.color.gray_FFCDCECF));
                break;
        }
    }


    @Override
    public void setUserIfo(PersonInfo data) {
        personInfo = data;
    }

    @Override
    public void showError() {
        // For purchases, the out-of-stock dialog appears only for events with hasId set once the
        // area check has passed; other purchase failures stay silent, and any non-purchase type
        // only shows a toast.
        if (info.getStype()==0) {
            if (info.getHasId() && isCity) {
                CommonDialog commonDialog = CommonDialog.newInstance("你选的尺码被抢光了", "你可以换个尺码试试哦", "好的");
                commonDialog.setListener(new CommonDialog.OnItemListener() {
                    @Override
                    public void OnClick() {
                        commonDialog.dismiss();
                    }
                });
                commonDialog.show(getChildFragmentManager(), "tag");
            }
        }else{
            Util.showToast(context,"登记失败");
        }
    }

    @Override
    public void showSuccessDialog() {
        // The dialog is closed first, then both branches reload the detail, so the new status
        // relabels the buttons through showInitView.
        if (drawLotsSizeDialogFragment != null) {
            drawLotsSizeDialogFragment.dismiss();
        }
        if (info.getStype() == 1) {
            presenter.getDrawLotDetail(getArguments().getInt("id", 0));
            CommonDialog commonDialog = CommonDialog.newInstance("登记成功", "中签结果我们会在第一时间通知你", "好的");
            commonDialog.setListener(new CommonDialog.OnItemListener() {
                @Override
                public void OnClick() {
                    commonDialog.dismiss();
                }
            });
            commonDialog.show(getChildFragmentManager(), "tag");
        }else{
            presenter.getDrawLotDetail(getArguments().getInt("id", 0));
            Util.showToast(context,"登记尺码成功");
        }
    }

    @Override
    public void showPurchaseDialog(String data) {
        // The presenter sends the record id as a string; Integer.valueOf throws if it is not
        // numeric.
        DrawLotsInfoActivity.launch(context,Integer.valueOf(data));
    }

    @Override
    public void isShowCityHint(Boolean data) {
       // The flag is stored even when the views are gone, so a later click still sees the result
       // of the area check.
       isCity = data;
       if (tvHint !=null) {
           if (data) {
               tvHint.setVisibility(View.GONE);
           } else {
               tvHint.setVisibility(View.VISIBLE);
               tvHint.setText("您所在的区域，无法参与此次活动");
               // The hint is made unclickable in the out-of-area case, so tapping it does not open
               // settings, since granting a permission would not help here.
               tvHint.setClickable(false);
           }
       }
    }

    /**
     * Registration flow: status 1 shows the register label, which makes clicks open the size
     * dialog; the other states show text or disable the main button, and unlisted statuses change
     * nothing.
     */
    private void judgeState(DrawLotInfo data) {
        int status = data.getStatus();
        switch (status) {
            case 0:
                setStateView("即将开始", Util.getformatTime(Long.parseLong(data.getStartTime())) + "  开始登记");
                break;
            case 1:
                setStateView("登记信息", Util.getformatTime(Long.parseLong(String.valueOf(data.getStopTime()))) + "  截止登记");
                break;
            case 2:
                setStateView("已登记", Util.getformatTime(Long.parseLong(String.valueOf(data.getStopTime()))) + "  截止登记");
                activity.btn.setClickable(false);
                activity.btn.setTextColor(getResources().getColor(R.color.all_white));
                activity.btn.setBackgroundColor(getResources().getColor(R.color.gray_FFCDCECF));
                activity.btnSize.setVisibility(View.VISIBLE);
                activity.btnSize.setText("已登记" + " | " + getChooseSize(data));
                // stopTime is compared with the current time in milliseconds; once past, the size
                // can no longer be changed and the caption adds a closed prefix, and before that
                // the size button stays pressed-able to change the registered size.
                if (new Date(System.currentTimeMillis()).getTime() >= data.getStopTime()) {
                    activity.btnSize.setTextColor(getResources().getColor(R.color.gray_9A9B9D));
                    activity.btn.setText("登记截止 "+Util.getformatTimePoint(Long.parseLong(data.getEndTime()))+" 公布结果");
                    activity.btnSize.setClickable(false);
                } else {
                    activity.btnSize.setClickable(true);
                    activity.btn.setText(Util.getformatTimePoint(Long.parseLong(data.getEndTime())) + " 公布结果");
                }
                break;
            case 3:
                setStateView("登记名额已满", Util.getformatTime((data.getStopTime())) + "  截止登记");
                activity.btn.setClickable(false);
                activity.btn.setTextColor(getResources().getColor(R.color.all_white));
                activity.btn.setBackgroundColor(getResources().getColor(R.color.gray_CDCECF));
                break;
            case 4:
                setStateView("已结束", Util.getformatTime((data.getStopTime())) + "  截止登记");
                activity.btn.setClickable(false);
                activity.btn.setTextColor(getResources().getColor(R.color.all_white));
                activity.btn.setBackgroundColor(getResources().getColor(R.color.gray_FFCDCECF));
                break;
            case 5:
                setStateView("已中签", Util.getformatTime((data.getStopTime())) + "  截止登记");
                activity.btnSize.setVisibility(View.VISIBLE);
                activity.btn.setBackgroundColor(getResources().getColor(R.color.yellow_F8E638));
                activity.btn.setTextColor(getResources().getColor(R.color.all_black));
                activity.btnSize.setText("已登记" + " | " + getChooseSize(data));
                activity.btnSize.setClickable(false);
                activity.btnSize.setTextColor(getResources().getColor(R.color.gray_9A9B9D));
                break;
            case 6:
                setStateView("已结束  未中签", Util.getformatTime((data.getStopTime())) + "  截止登记");
                activity.btnSize.setVisibility(View.VISIBLE);
                activity.btn.setClickable(false);
                activity.btn.setTextColor(getResources().getColor(R.color.all_white));
                activity.btn.setBackgroundColor(getResources().getColor(R.color.gray_CDCECF));
                activity.btnSize.setClickable(false);
                activity.btnSize.setTextColor(getResources().getColor(R.color.gray_9A9B9D));
                break;
            case 7:
                // The button text itself carries the result time, parsed from endTime; a
                // non-numeric endTime throws.
                setStateView("登记截止 "+Util.getformatTime(Long.parseLong(data.getEndTime()))+" 公布结果", Util.getformatTime((data.getStopTime())) + "  截止登记");
                activity.btn.setClickable(false);
                activity.btn.setTextColor(getResources().getColor(R.color.all_white));
                activity.btn.setBackgroundColor(getResources().getColor(R.color.gray_CDCECF));
                break;
        }
    }


    /**
     * Finds the size label of the registered item by comparing ids with equals; returns null when
     * itemId is null or no item matches.
     */
    private String getChooseSize(DrawLotInfo data) {
        ArrayList<DrawLotSize> items = data.getItems();
        for (DrawLotSize drawLotSize : items) {
            if (drawLotSize.getId().equals(data.getItemId())) {
                return drawLotSize.getSize();
            }
        }
        return null;
    }

    /**
     * Sets the main button label and the time line together; the label set here is what the
     * button's click handler later switches on.
     */
    private void setStateView(String btnText, String timeState) {
        activity.btn.setText(btnText);
        tvState.setText(timeState);
    }


    /**
     * Fills at most three step labels in order; further guide entries are ignored, and with fewer
     * entries the remaining labels keep their layout text.
     */
    private void setStepView(DrawLotInfo data) {
        List<DrawLotGuide> guide = data.getGuide();
        for (int i = 0; i < guide.size(); i++) {
            switch (i) {
                case 0:
                    tvStep1.setText(guide.get(i).getTitle());
                    break;
                case 1:
                    tvStep2.setText(guide.get(i).getTitle());
                    break;
                case 2:
                    tvStep3.setText(guide.get(i).getTitle());
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Also releases the location listener here, so a fix arriving after destruction is not
        // delivered to this fragment.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        if (locationUtil != null) {
            locationUtil.clear(this);
        }
        super.onDestroy();
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Runs each time the location service reports; the city is stored before the UI work is
        // queued, so the queued block always sees this fix's city.
        city = bdLocation.getCity();
        // Posting through the hint view runs the area check and the pending commit on the UI
        // thread's queue; commit is cleared after one run, so one size choice sends one request.
        tvHint.post(new Runnable() {
            @Override
            public void run() {
                showHint();
                if (commit != null) {
                    commit.run();
                    commit = null;
                }
            }
        });

    }

    private void showHint() {
        // No city means the area check cannot run; info must also be loaded, otherwise the fix is
        // kept in city and nothing is checked.
        if (city == null && tvHint != null) {
            tvHint.setText("暂时没有获取位置信息");
        } else {
            if (info != null) {
                presenter.checkLocation(info.getId(), city);
            }
        }
    }

    @Override
    public void onConnectHotSpotMessage(String s, int i) {

    }

    /**
     * Declared static, so this anonymous listener holds no reference to the fragment; it only logs
     * the platform on success and the message on error.
     */
    private static UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            KLog.d("plat", "platform" + platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t != null) {
                KLog.d("throw", "throw:" + t.getMessage());
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * Logs the share event, then needs storage permissions before rendering the image; if they are
     * refused, nothing is shared.
     */
    void share() {
        AnalyticsUtil.reportEvent("drawup_share");
        RxPermissions permissions = new RxPermissions(getActivity());
        permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    doShare();
                }
            }
        });
    }

    /**
     * An inflated view without a parent has never been measured or laid out, so this forces an
     * exact size before it can be drawn; the second layout call places it at the measured size.
     */
    private void layoutView(View v, int width, int height) {
        // 整个View的大小 参数是左上角 和右下角的坐标
        v.layout(0, 0, width,height);
        //测量
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height,
                View.MeasureSpec.EXACTLY);
        v.measure(measuredWidth, measuredHeight);
        // 当然，measure完后，并不会实际改变View的尺寸，需要调用View.layout方法去进行布局。
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    void doShare() {
        // Inflated without a parent so it is never shown on screen; it exists only to be drawn
        // into a bitmap.
        shareView = LayoutInflater.from(context).inflate(R.layout.test, null);
        ImageView imageView = shareView.findViewById(R.id.image_view);
        TextView tvTitle = shareView.findViewById(R.id.share_title);
        TextView tvTime = shareView.findViewById(R.id.share_time);
        tvTitle.setText(info.getTitle());

        // type 0 (purchase) gets the start-drawing caption and other types the start-registration
        // caption; startTime must parse as a long.
        if(type == 0){
            tvTime.setText(DateUtil.formatTimeMonthHour(Long.parseLong (info.getStartTime())) + "  开始抽签");
        }else{
            tvTime.setText(DateUtil.formatTimeMonthHour(Long.parseLong(info.getStartTime())) + "  开始登记");
        }

        // The image, layout and share panel run only after the first picture has loaded, so the
        // snapshot always contains it; if loading fails, no share panel opens.
        Glide.with(context).load(info.getPic().get(0)).asBitmap().into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                imageView.setImageBitmap(resource);
                // The snapshot uses the screen size; for example 1080 x 1920 in ARGB_8888 takes
                // 1080 * 1920 * 4 bytes, about 8.3 MB.
                DisplayMetrics dm = getResources().getDisplayMetrics();
                int width = dm.widthPixels;
                int height = dm.heightPixels;

                layoutView(shareView, width, height); //设置layout的大小，也即截图大小
                Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap
                        .Config.ARGB_8888);
                Canvas c = new Canvas(bmp); //创建以bmp为底背景的画布
                // White fill first, so transparent parts of the layout do not show up as black in
                // the shared image.
                c.drawColor(Color.WHITE);
                shareView.layout(0, 0, width, height);
                shareView.draw(c); //把shareView画出来

                UMImage umImage = new UMImage(context, bmp);
                // Opens the share panel with the platforms from Util.getDisplayList; results and
                // errors go to the static umShareListener.
                new ShareAction(getActivity())
                        .withMedia(umImage)
                        .setDisplayList(Util.getDisplayList(getActivity()))
                        .setCallback(umShareListener)
                        .open();
            }
        });
    }
}
