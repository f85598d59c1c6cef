/*
 * Hosts the cart as its own screen and swaps a list fragment and an edit fragment in one content
 * container, toggled by the action button. The list fragment is made once in onCreate and kept.
 * The edit fragment is made on first use and reused after that. changeQuantity is called on the
 * edit fragment when leaving edit mode, and on the list fragment in onPause.
 */
package com.minefen.innersect.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.minefen.innersect.R;
import com.minefen.innersect.ui.fragment.ShopCartEditFragment;
import com.minefen.innersect.ui.fragment.ShopCartFragment;

/**
 * The cart as a screen of its own, like the shop tab: the list, or the edit list while editing.
 */
public class ShopCartActivity extends AppCompatActivity {
    TextView mActionView;
    View mEmptyView;
    ImageView backView;
    private boolean isEditMod;
    private ShopCartFragment mShopCartFragment;
    private ShopCartEditFragment mShopCartEditFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_cart);
        ButterKnife.bind(this);
        backView.setVisibility(View.VISIBLE);
        mActionView.setText(R.string.edit);
        // The list fragment is created and added only here, so it exists before changeMod or
        // onPause use it.
        mShopCartFragment = ShopCartFragment.newInstance("cart");
        getSupportFragmentManager().beginTransaction().add(R.id.content, mShopCartFragment).commit();
    }

    void changeMod() {
        isEditMod = !isEditMod;
        mActionView.setText(isEditMod ? R.string.complete : R.string.edit);
        if (isEditMod) {
            if (mShopCartEditFragment == null) {
                mShopCartEditFragment = new ShopCartEditFragment();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.content, mShopCartEditFragment).commit();
        } else {
            // The edit fragment's changeQuantity runs before the list fragment replaces it, while
            // the edit fragment is still the one on screen.
            mShopCartEditFragment.changeQuantity();
            getSupportFragmentManager().beginTransaction().replace(R.id.content, mShopCartFragment).commit();
        }
    }

    void back() {
        finish();
    }

    /**
     * Back to the home tab of the launcher.
     */
    void goShopping() {
        Intent intent = new Intent(this, NewHomeActivity.class);
        // CLEAR_TOP together with SINGLE_TOP brings an existing home activity forward and hands it
        // this intent instead of creating a new one, clearing the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    public void showEmptyView() {
        // INVISIBLE hides the action button but keeps its space in the title bar.
        mActionView.setVisibility(View.INVISIBLE);
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mShopCartFragment.changeQuantity();
    }
}
