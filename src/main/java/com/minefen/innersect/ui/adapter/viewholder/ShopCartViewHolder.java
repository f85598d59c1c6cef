/*
 * Shows one cart item in display mode for layouts that may or may not include a check box, delete
 * view and pre-sale label; those fields are nullable and are checked before use. Name, price,
 * quantity, size and thumbnail are filled on every bind.
 */
package com.minefen.innersect.ui.adapter.viewholder;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.minefen.innersect.R;
import com.minefen.innersect.mvp.model.ShopItem;

@SuppressWarnings("unused")
public class ShopCartViewHolder extends BaseViewHolder<ShopItem> {

    @BindView(R.id.check_box)
    @Nullable
    public CheckBox selectView;
    @BindView(R.id.delete_view)
    @Nullable
    public TextView deleteView;
    @BindView(R.id.name_view)
    TextView nameView;
    @BindView(R.id.quantity_view)
    TextView quantityView;
    @BindView(R.id.color_view)
    TextView colorView;
    @BindView(R.id.size_view)
    TextView sizeView;
    @BindView(R.id.price_view)
    TextView priceView;
    @BindView(R.id.icon_view)
    ImageView iconView;
    @Nullable
    @BindView(R.id.pre_sale)
    TextView preSaleView;

    public ShopCartViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindViewHolder(ShopItem shopItem, int position) {
        if (null != selectView) {
            // The check box mirrors the item's payment flag.
            selectView.setChecked(shopItem.payment);
        }

        // The pre-sale label shows when the lowercased store name lacks "shop": "Warehouse" shows
        // it and "MyShop" hides it. store must not be null. Both branches set visibility, so a
        // reused holder is reset.
        if (!shopItem.store.toLowerCase().contains("shop") && null != preSaleView) {
            preSaleView.setVisibility(View.VISIBLE);
        } else if (null != preSaleView) {
            preSaleView.setVisibility(View.GONE);
        }
        // The regex matches the two characters backslash and n, not a real newline, so a name
        // stored as Tee, backslash, n, Black shows as TeeBlack.
        nameView.setText(shopItem.name.replaceAll("\\\\n", ""));
        priceView.setText("￥" + shopItem.price);
        // A quantity of 2 shows as "x2".
        quantityView.setText("x" + shopItem.quantity);

        sizeView.setText(shopItem.size + " ");
        Glide.with(itemView.getContext()).load(shopItem.skuThumbnail).placeholder(new ColorDrawable(Color.BLACK)).crossFade().into(iconView);

    }

}
