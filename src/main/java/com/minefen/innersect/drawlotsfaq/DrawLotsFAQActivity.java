/*
 * Hosts the FAQ list screen under a fixed title. It reuses a fragment already in the content frame
 * or adds a new one, then attaches a DrawLotsFAQPresenter to it.
 */
package com.minefen.innersect.drawlotsfaq;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.minefen.innersect.NewBaseActivity;
import com.minefen.innersect.R;
import com.minefen.innersect.utils.ActivityUtils;

public class DrawLotsFAQActivity extends NewBaseActivity  {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getContentViewId() {
        return R.layout.activity_title_content;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        tvTitle.setText("FAQ");
        DrawLotsFAQFragment fragment = (DrawLotsFAQFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = DrawLotsFAQFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        // The constructor calls setPresenter on the fragment. The fragment needs that before its
        // start() call can load the list.
        new DrawLotsFAQPresenter(fragment);
    }

    @OnClick({R.id.btn_back})
    public void onClick() {
        finish();
    }
}
