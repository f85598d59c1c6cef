/*
 * Hosts the draw-lots list screen: it sets the title, reuses a fragment already held in
 * contentFrame by the fragment manager, or adds a new one, then builds a presenter that links
 * itself to that fragment.
 */
package com.minefen.innersect.my_draw_lots;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.minefen.innersect.NewBaseActivity;
import com.minefen.innersect.R;
import com.minefen.innersect.utils.ActivityUtils;

public class MyDrawLotsActivity extends NewBaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getContentViewId() {
        return R.layout.activity_title_content;
    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        tvTitle.setText("我的抽签");
        MyDrawLotsFragment myDrawLotsFragment = (MyDrawLotsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
        if (myDrawLotsFragment == null) {
            myDrawLotsFragment = MyDrawLotsFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    myDrawLotsFragment, R.id.contentFrame);
        }
        // The presenter is not stored here; its constructor calls setPresenter on the fragment,
        // which holds the only reference to it.
        new MyDrawLotsPresenter(myDrawLotsFragment);
    }
}
