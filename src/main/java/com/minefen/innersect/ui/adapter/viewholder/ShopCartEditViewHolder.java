/*
 * Shows one cart item in edit mode: a check box reflecting the item's delete flag, plus price,
 * size, thumbnail, and a QuantityView holding the item's quantity and limit. ButterKnife fills the
 * view fields in the constructor.
 */
package com.minefen.innersect.ui.adapter.viewholder;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.minefen.innersect.R;
import com.minefen.innersect.mvp.model.ShopItem;
import com.minefen.innersect.widget.QuantityView;

@SuppressWarnings("unused")
public class ShopCartEditViewHolder extends BaseViewHolder<ShopItem> {

    @BindView(R.id.check_box)
    public CheckBox selectView;
    @BindView(R.id.quantity_view)
    public QuantityView quantityView;
    @BindView(R.id.color_view)
    TextView colorView;
    @BindView(R.id.icon_view)
    ImageView iconView;
    @BindView(R.id.size_view)
    TextView sizeView;
    @BindView(R.id.price_view)
    TextView priceView;

    public ShopCartEditViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindViewHolder(ShopItem shopItem, int position) {
        selectView.setChecked(shopItem.delete);

        // The price gets a yen-sign prefix and the size a 码 suffix: price 199 shows "￥199", and
        // size 42 shows "42码".
        priceView.setText("￥" + shopItem.price);
        quantityView.setQuantity(shopItem.quantity);
        quantityView.setMaxQuantity(shopItem.getLimit());

        sizeView.setText(shopItem.size + "码");
        // A black placeholder shows until the thumbnail loads, then the image cross-fades in.
        Glide.with(itemView.getContext()).load(shopItem.skuThumbnail).placeholder(new ColorDrawable(Color.BLACK)).crossFade().into(iconView);
    }

}
