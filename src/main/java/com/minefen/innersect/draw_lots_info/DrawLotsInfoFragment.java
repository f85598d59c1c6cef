/*
 * Shows one draw-lots result and drives the host activity's action button. On setup it asks the
 * presenter for the record whose id is in its arguments. showInitView fills the labels and picks
 * the button state, and for one business type it also requests the linked product, which
 * setShopInfo stores in data. The button's click handler reads data, so clicks do nothing until
 * that second response has arrived.
 */
package com.minefen.innersect.draw_lots_info;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.minefen.innersect.NewBaseFragment;
import com.minefen.innersect.R;
import com.minefen.innersect.mvp.model.AwardCommodity;
import com.minefen.innersect.mvp.model.DrawLotDetail;
import com.minefen.innersect.mvp.model.ShopItem;
import com.minefen.innersect.ui.activity.AwardSettlementActivity;
import com.minefen.innersect.utils.Preconditions;
import com.minefen.innersect.utils.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DrawLotsInfoFragment extends NewBaseFragment implements DrawLotsInfoContract.View {

    @BindView(R.id.tv_num)
    TextView tvOrder;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.img)
    ImageView img;

    @BindView(R.id.tv_sale_place)
    TextView tvPlace;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_state)
    TextView tvState;

    @BindView(R.id.tv_describe)
    TextView tvDes;

    DrawLotsInfoContract.Presenter presenter;
    DrawLotsInfoActivity activity;
    /**
     * Null until the getProductByPrid callback delivers the product. The click listener returns
     * early while it is null.
     */
    AwardCommodity data;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_draw_lots_detail;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // The cast requires the fragment to be hosted by DrawLotsInfoActivity. showInitView later
        // reaches the button and layout through this reference.
        activity = (DrawLotsInfoActivity) getActivity();
        // Requires the arguments that newInstance sets.
        int id = getArguments().getInt("id");
        // Relies on setPresenter having already been called.
        presenter.getDrawLotsInfo(id);
        activity.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // product info arrives asynchronously
                if (data == null) {
                    return;
                }
                // Uses only the first SKU. The amount passed is price minus wprice, for example
                // 100 and 30 give 70.
                ShopItem shopItem = data.skus.get(0);
                AwardSettlementActivity.start(context, shopItem,
                        data.onprid, shopItem.price-shopItem.wprice, "draw");
            }
        });
    }

    public static DrawLotsInfoFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        DrawLotsInfoFragment fragment = new DrawLotsInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void setPresenter(DrawLotsInfoContract.Presenter presenter) {
        this.presenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void showInitView(DrawLotDetail data) {
        tvOrder.setText("第" + data.getOrder() + "位中签");
        Util.fillImage(context, data.getThumbnail(), img);
        tvTitle.setText(data.getTitle());
        tvPlace.setText(data.getSize());
        tvPrice.setText("¥  " + data.getPrice());
        // The name and ID number pass through Util masking helpers before they are shown.
        tvState.setText("中签人：  " + Util.protectName(data.getName()) + "   " + Util.protectIdCord(data.getIdNo()));
        tvDes.setText(data.getDesc());
        // Status 3 wins over the business-type check. The button is greyed out and made
        // unclickable, and no product is requested.
        if (data.getStatus()==3){
            activity.btn.setText("已使用");
            activity.btn.setClickable(false);
            activity.btn.setTextColor(getResources().getColor(R.color.all_white));
            activity.btn.setBackgroundColor(getResources().getColor(R.color.gray_FF9A9B9D));
        }
        else if (data.getBtype()==12){
            // Business type 12 styles the button as a payment action and requests the linked
            // product, so that the click handler gets data to settle.
            activity.btn.setText("去支付");
            activity.btn.setTextColor(getResources().getColor(R.color.all_black));
            activity.btn.setBackgroundColor(getResources().getColor(R.color.yellow_FFF8E638));
            presenter.getProductByPrid(data.getRelateId());
        }
        else{
            // Any other record hides the divider and the bottom bar.
            activity.view_line.setVisibility(View.GONE);
            activity.linear.setVisibility(View.GONE);
        }
        String str="2016-10-24 21:59:06";
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d = sdf.parse(str);
            System.out.println(d.toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Runs after the branches above, so an expiry time earlier than now overrides whichever
        // button state they set, including the payment one.
        if (data.getVte()!=null){
            // Parses vte with a date-time pattern into milliseconds, then compares the result with
            // the current time.
            long aa=Util.getStringToDate(data.getVte(),"yyyy-MM-dd HH:mm:ss");
            long date = new Date(System.currentTimeMillis()).getTime();
            if (aa<date){
                activity.btn.setText("已过期");
                activity.btn.setClickable(false);
                activity.btn.setTextColor(getResources().getColor(R.color.all_white));
                activity.btn.setBackgroundColor(getResources().getColor(R.color.gray_FF9A9B9D));
            }
        }
    }

    /**
     * Only stores the product for the click handler and changes nothing on screen.
     */
    @Override
    public void setShopInfo(AwardCommodity data) {
        this.data=data;
    }
}
