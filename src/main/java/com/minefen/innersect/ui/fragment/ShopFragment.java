/*
 * Shows a shopping cart whose child slot swaps between a list fragment and an edit fragment,
 * toggled by an action button whose label flips between edit and complete. Setup puts a list
 * fragment in the slot. Leaving edit mode calls changeQuantity on the edit fragment before the
 * list comes back, and pausing calls it on the list fragment. The empty-view methods hide the
 * action button while the empty view shows.
 */
package com.minefen.innersect.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.minefen.innersect.NewBaseFragment;
import com.minefen.innersect.R;
import com.minefen.innersect.ui.activity.NewHomeActivity;

public class ShopFragment extends NewBaseFragment {
    /**
     * True only while the edit fragment is in the slot; reset to false on every setup, so it
     * starts in list mode.
     */
    private boolean isEditMod;
    ShopCartFragment mShopCartFragment;
    ShopCartEditFragment mShopCartEditFragment;
    @BindView(R.id.action_view)
    TextView mActionView;

    @BindView(R.id.empty_view)
    View mEmptyView;
    public ShopFragment() {
    }
    @Override
    public int getContentViewId() {
        return R.layout.activity_shop_cart;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        isEditMod = false;
        mActionView.setText(getString(R.string.edit));
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {
        // The child manager may already hold a restored fragment in the slot, so one is added only
        // when the slot is empty; a restored one is the list shown again after editing.
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.content);
        if (fragment == null) {
            mShopCartFragment = ShopCartFragment.newInstance("homeCart") ;
            getChildFragmentManager().beginTransaction().add(R.id.content, mShopCartFragment).commit();
        } else {
            mShopCartFragment = (ShopCartFragment) fragment;
        }
    }

    @OnClick(R.id.action_view)
    public void changeMod() {
        if (isEditMod) {
            isEditMod = false;
            mActionView.setText(getString(R.string.edit));
            // After recreation the flag starts false, so the edit fragment is created only on a
            // first switch into edit mode; the check guards that.
            if (mShopCartEditFragment != null) {
                mShopCartEditFragment.changeQuantity();
            }
            // The kept list instance is put back, not a new one, so its state survives editing.
            getChildFragmentManager().beginTransaction().replace(R.id.content, mShopCartFragment).commit();
        } else {
            mActionView.setText(getString(R.string.complete));
            isEditMod = true;
            // Created once and reused on later switches.
            if (mShopCartEditFragment == null) {
                mShopCartEditFragment = new ShopCartEditFragment();
            }
            getChildFragmentManager().beginTransaction().replace(R.id.content, mShopCartEditFragment).commit();
        }
    }

    @OnClick(R.id.go_shopping)
    public void goShopping() {
        ((NewHomeActivity)getActivity()).setSelectTab(0);
    }

    public void showEmptyView() {
        // INVISIBLE keeps the button's layout space, unlike GONE.
        mActionView.setVisibility(View.INVISIBLE);
        mEmptyView.setVisibility(View.VISIBLE);
    }

    public void hideEmptyView() {
        mActionView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
    }

    /**
     * Holder pairing an id with a count; no logic of its own.
     */
    public static class SkuCount {
        public int id;
        public int skuCount;

    }

    @Override
    public void onPause() {
        super.onPause();
        // Null only if setup never ran.
        if (mShopCartFragment != null) {
            mShopCartFragment.changeQuantity();
        }
    }
}
