/*
 * Shows one order row: status text from Util.getOrderStatus, the order title, an item count when
 * the order holds several items, and product thumbnails that Glide loads into image views already
 * placed in a flexbox container. ButterKnife fills the view fields in the constructor.
 */
package com.minefen.innersect.ui.adapter.viewholder;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.minefen.innersect.R;
import com.minefen.innersect.mvp.model.OrderListViewModel;
import com.minefen.innersect.utils.Util;

public class OrdersDetailViewHolder extends BaseViewHolder<OrderListViewModel> {
    @BindView(R.id.image_container)
    FlexboxLayout mContainer;
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.name_view)
    public TextView nameView;
    @BindView(R.id.quantity_view)
    TextView quantityView;


    public OrdersDetailViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindViewHolder(OrderListViewModel orders, int position) {
        orderStatus.setText(Util.getOrderStatus(orders.orderStatus));
        nameView.setText(orders.getOrderTitle());
        // The count label is visible only when there is more than one item.
        if (orders.getTotalNum() > 1) {
            // A total of 3 reads "3件商品"; the else branch hides the label so a holder reused from a
            // multi-item order does not keep it.
            quantityView.setText(orders.getTotalNum() + "件商品");
            quantityView.setVisibility(View.VISIBLE);
        } else {
            quantityView.setVisibility(View.GONE);
        }

        // Loops over the container's existing children, not the product list: each child must be
        // an ImageView, and product needs at least as many entries as there are children.
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            Glide.with(itemView.getContext()).load(orders.product.get(i).skuThumbnail).placeholder(new ColorDrawable(Color.BLACK)).crossFade().into((ImageView) mContainer.getChildAt(i));
        }
    }
}
