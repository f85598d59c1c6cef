/*
 * Shows the product grid for the shop passed as "shop_info" and runs a ticker of purchase notices
 * across two text lines. The title comes from VloneHomeActivity.sCityCode, and products load
 * through VlonePresenter, with the adapter attached once data arrives. Notices come from
 * AccountInfo.mBarrageList: a 3-second timer shows the next one, alternating lines by index
 * parity. The index is saved to AccountInfo on pause and when the list runs out, so the next visit
 * continues from there. The class also listens to the login prompt: confirm opens login, cancel
 * leaves the screen.
 */
package com.minefen.innersect.ui.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.minefen.innersect.R;
import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.mvp.model.BarrageInfo;
import com.minefen.innersect.mvp.model.CommodityInfo;
import com.minefen.innersect.mvp.model.Shop;
import com.minefen.innersect.mvp.presenter.VlonePresenter;
import com.minefen.innersect.ui.adapter.VloneAdapter;
import com.minefen.innersect.ui.adapter.decoration.GridOffsetsItemDecoration;
import com.minefen.innersect.ui.fragment.CommonDialogFragment;
import com.minefen.innersect.utils.AnalyticsUtil;
import com.minefen.innersect.utils.Util;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class VloneListActivity extends AppCompatActivity implements VloneAdapter.OnItemClickListener<CommodityInfo>,CommonDialogFragment.ActionListener {
    @BindView(R.id.recycler_view)
    RecyclerView        mRecyclerView;
    @BindView(R.id.shop_title)
    TextView            mTitleView;
    @BindView(R.id.info_view1)
    TextView            mInfoView1;
    @BindView(R.id.info_view2)
    TextView            mInfoView2;

    private Shop        mShop;
    VloneAdapter        mAdapter;

    Subscription        mSubscription;
    /**
     * Index in the notice list of the next notice to show; it starts at the saved count, so a user
     * who has seen every notice sees none until the list grows.
     */
    private int         startIndex;

    /**
     * True while that line's slide animation runs; the timer skips a busy line instead of queueing
     * a notice behind it.
     */
    boolean             bullet1,bullet2;

    VlonePresenter      mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vlone_list);
        ButterKnife.bind(this);
        mPresenter = new VlonePresenter();
        mShop = getIntent().getParcelableExtra("shop_info");
        String code = VloneHomeActivity.sCityCode;
        // Any code other than "BJ", including null, shows the Chengdu title.
        if("BJ".equals(code)){
            mTitleView.setText("北京店");
        }else{
            mTitleView.setText("成都店");
        }

        startIndex = AccountInfo.getInstance().getBulletCount();

        mAdapter = new VloneAdapter(mShop.getTime());
        mAdapter.setListener(this);

        mRecyclerView.setNestedScrollingEnabled(false);
        GridOffsetsItemDecoration itemDecoration = new GridOffsetsItemDecoration(1);
        itemDecoration.setVerticalItemOffsets(Util.dip2px(8));
        itemDecoration.setHorizontalItemOffsets(Util.dip2px(8));
        itemDecoration.setOffsetEdge(false);
        itemDecoration.setOffsetLast(false);
        mRecyclerView.addItemDecoration(itemDecoration);

        GridLayoutManager layoutManager = new GridLayoutManager(this,2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 2 spans, positions 0 and 1 each fill a whole row and every later item takes
                // half; for example, positions 2 and 3 share the third row.
                return position <= 1 ? 2 : 1;
            }
        });

        mRecyclerView.setLayoutManager(layoutManager);

        int shopId = mShop.id;
        KLog.d(shopId);
        mPresenter.loadProductList(shopId, new VlonePresenter.ViewCallback<List>() {
            @Override
            public void success(List data) {
                KLog.i(data);
                mAdapter.addItems(data);
                // The adapter is attached only when data arrives, so scheduleLayoutAnimation plays
                // as the grid first fills.
                mRecyclerView.setAdapter(mAdapter);
                mRecyclerView.scheduleLayoutAnimation();
            }
        });

        showInfoView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The notices stopped on pause go on from where they were.
        if(mSubscription != null && mSubscription.isUnsubscribed()){
            showInfoView();
        }

        // Runs on every resume, so returning from LoginActivity still logged out shows the prompt
        // again. A prompt still shown, or brought back with the screen, is kept and not doubled.
        if(!AccountInfo.getInstance().isLogin()){
            CommonDialogFragment dialogFragment = (CommonDialogFragment) getSupportFragmentManager().findFragmentByTag("login");
            if(dialogFragment == null){
                dialogFragment = CommonDialogFragment.newInstance(R.layout.dialog_vlone_login,"");
                dialogFragment.show(getSupportFragmentManager(),"login");
            }
            dialogFragment.setActionListener(this);
        }
    }

    /**
     * With no notices it returns without starting a timer, leaving mSubscription unchanged.
     */
    private void showInfoView(){
        final List<BarrageInfo> list = AccountInfo.getInstance().mBarrageList;
        if(list == null || list.isEmpty()){
            return;
        }
        mSubscription = Observable.interval(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if(list.size() > startIndex){
                    if((startIndex & 0x1) == 0){
                        if(!bullet1){
                            showBullet(list.get(startIndex),mInfoView1,1);
                            startIndex++;
                        }
                    }else{
                        if(!bullet2 && list.size() > startIndex){
                            showBullet(list.get(startIndex),mInfoView2,2);
                            startIndex++;
                        }
                    }
                }else{
                    // Once every notice has been shown, the timer stops itself and stores the
                    // count, so onResume will start it again.
                    mSubscription.unsubscribe();
                    AccountInfo.getInstance().saveBulletCount(startIndex);
                }
            }
        });
    }

    @OnClick({R.id.shop_title,R.id.back_view})
    void back(){
        onBackPressed();
    }

    /**
     * Slides the notice with the user's nickName from its own width to the right, leftward past
     * the recycler's width. With a recycler 1080 px wide and text 400 px wide, translationX runs
     * from 400 to -1480 over 6.5 seconds. The flag for that line is set at start and cleared on
     * end or cancel.
     */
    private void showBullet(BarrageInfo info,TextView infoView,final int index){
        int mainWidth = mRecyclerView.getWidth();
        infoView.setVisibility(View.VISIBLE);
        infoView.setText(String.format("哇哦!%s刚刚获得VLONE x NIKE正价购买资格",info.nickName));
        int width = infoView.getWidth();
        infoView.setTranslationX(width);
        ObjectAnimator animator = ObjectAnimator.ofFloat(infoView,"translationX",width,-(mainWidth + width));
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if(index == 1){
                    bullet1 = true;
                }else{
                    bullet2 = true;
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if(index == 1){
                    bullet1 = false;
                }else{
                    bullet2 = false;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if(index == 1){
                    bullet1 = false;
                }else{
                    bullet2 = false;
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(6500).start();
    }

    @Override
    public void doAction() {
        // Confirm on the login prompt; onResume offers the prompt again if the user comes back
        // still logged out.
        Util.startActivity(this,LoginActivity.class);
        AnalyticsUtil.reportEvent("login_guide_confirm");
    }

    @OnClick(R.id.shop_cart_view)
    public void openShopCart(){
        if(AccountInfo.getInstance().isLogin()){
            Util.startActivity(this,VloneSettlementActivity.class);
        }else{
            Util.startActivity(this,LoginActivity.class);
        }
    }

    @Override
    public void cancel() {
        // Cancel on the login prompt leaves this screen rather than browsing without an account.
        onBackPressed();
        AnalyticsUtil.reportEvent("login_guide_cancel");
    }

    @Override
    public void onItemClick(CommodityInfo o, int position) {
        // Position 2 always opens VipActivity whatever the item holds; every other position opens
        // the detail screen with the clicked commodity.
        if(position == 2){
            Intent intent = new Intent(this,VipActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.activity_open,0);
        }else{
            Intent intent = new Intent(this,VloneDetailActivity.class);
            intent.putExtra("commodity_info",o);
            startActivity(intent);
            overridePendingTransition(android.R.anim.slide_in_left,0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The index is stored before the timer stops, so the next visit, or onResume, continues
        // from the same notice.
        AccountInfo.getInstance().saveBulletCount(startIndex);
        if(mSubscription != null && !mSubscription.isUnsubscribed()){
            mSubscription.unsubscribe();
        }
    }
}
