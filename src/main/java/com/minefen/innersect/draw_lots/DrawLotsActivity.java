/*
 * Hosts the draw screen for the draw id passed in the intent. On setup it reuses the
 * DrawLotsFragment already in contentFrame, for example after recreation, or adds a new one. It
 * then hands that fragment to a new DrawLotsPresenter. launch opens the screen only for a
 * logged-in account and sends everyone else to the login screen. The back and FAQ controls are
 * handled here.
 */
package com.minefen.innersect.draw_lots;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.minefen.innersect.NewBaseActivity;
import com.minefen.innersect.R;
import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.drawlotsfaq.DrawLotsFAQActivity;
import com.minefen.innersect.ui.activity.LoginActivity;
import com.minefen.innersect.utils.ActivityUtils;
import com.minefen.innersect.utils.Util;

public class DrawLotsActivity extends NewBaseActivity {

    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.contentFrame)
    ScrollView scrollView;
    @BindView(R.id.btn_size)
    Button btnSize;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.btn_share)
    ImageButton btnShare;


    @Override
    public int getContentViewId() {
        return R.layout.activity_draw_lot;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // A missing "id" extra gives 0.
        int id = getIntent().getIntExtra("id", 0);
        DrawLotsFragment drawLotsFragment =
                (DrawLotsFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // Adding a fragment only when none exists keeps a recreated activity from stacking a
        // second fragment.
        if (drawLotsFragment == null) {
            // Create the fragment
            drawLotsFragment = DrawLotsFragment.newInstance(id);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    drawLotsFragment, R.id.contentFrame);
        }

        // The presenter is only constructed with the fragment; this activity keeps no reference to
        // it.
        new DrawLotsPresenter(drawLotsFragment);
    }

    public static void launch(Context context, int id) {
        if (AccountInfo.getInstance().isLogin())
        {
            Intent intent = new Intent(context, DrawLotsActivity.class);
            intent.putExtra("id", id);
            context.startActivity(intent);
        }else {
         context.startActivity(new Intent(context, LoginActivity.class));
        }
    }

    /**
     * Back closes this screen; FAQ opens the draw FAQ screen.
     */
    @OnClick({R.id.btn_back, R.id.tv_FAQ})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_FAQ:
                Util.startActivity(this, DrawLotsFAQActivity.class);
                break;
        }
    }

}
