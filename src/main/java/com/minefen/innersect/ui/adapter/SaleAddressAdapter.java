/*
 * Shows sale addresses, one row each, with a name, a detail line and a phone number copied
 * straight from the item.
 */
package com.minefen.innersect.ui.adapter;

import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.mvp.model.SaleAddress;
import com.minefen.innersect.ui.adapter.viewholder.CommonViewHolder;

public class SaleAddressAdapter extends BaseAdapter<SaleAddress> {
    @Override
    protected void fillViewHolder(CommonViewHolder holder, int position, SaleAddress data) {
        // Each field is set on every bind, so recycled rows never keep another address's text.
        TextView city = holder.get(R.id.city);
        TextView address = holder.get(R.id.address);
        TextView tel = holder.get(R.id.tel);

        city.setText(data.addressName);
        address.setText(data.addressDetail);
        tel.setText(data.addressNumber);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.viewholder_sale_address;
    }
}
