/*
 * Binds an Address to a row showing name, phone, full address and a default check box, with the
 * views found by ButterKnife.
 */
package com.minefen.innersect.ui.adapter.viewholder;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minefen.innersect.R;
import com.minefen.innersect.model.Address;

/**
 * An address row: name, phone, the whole address and whether it is the default one.
 */
public class AddressViewHolder extends BaseViewHolder<Address> {
    /**
     * Nullable so ButterKnife accepts row layouts without a delete view; every other bound view
     * must exist in the layout.
     */
    @Nullable
    @BindView(R.id.delete_view)
    TextView deleteView;
    @BindView(R.id.default_view)
    CheckBox checkBox;
    @BindView(R.id.name_view)
    TextView nameView;
    @BindView(R.id.tel_view)
    TextView telView;
    @BindView(R.id.address_view)
    TextView addressView;
    @BindView(R.id.edit_view)
    View editView;

    public AddressViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindViewHolder(Address address, int position) {
        nameView.setText(address.name);
        telView.setText(address.getMobile());
        addressView.setText(address.getAddress());
        // Only isDefault equal to 1 counts as default; any other value leaves the box unchecked.
        checkBox.setChecked(address.isDefault == 1);
    }
}
