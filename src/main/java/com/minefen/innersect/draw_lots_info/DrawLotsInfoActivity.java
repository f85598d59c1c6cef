/*
 * Hosts the draw-lots detail screen. launch() passes an integer id as an intent extra, and
 * initAllMembersView reads it back, attaches a DrawLotsInfoFragment to the content frame and wires
 * a DrawLotsInfoPresenter to it. The action button, divider and bottom bar belong to the
 * activity's layout, but the fragment drives them through the package-visible fields.
 */
package com.minefen.innersect.draw_lots_info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.minefen.innersect.NewBaseActivity;
import com.minefen.innersect.R;
import com.minefen.innersect.utils.ActivityUtils;

public class DrawLotsInfoActivity extends NewBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_share)
    ImageButton btnShare;
    @BindView(R.id.tv_FAQ)
    TextView tvFaq;
    @BindView(R.id.btn_size)
    Button btnSize;
    /**
     * Package-visible so DrawLotsInfoFragment can set the button's text, colours, clickability and
     * click listener.
     */
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.linear)
    LinearLayout linear;

    @Override
    public int getContentViewId() {
        return R.layout.activity_draw_lot;
    }

    public static void launch(Context contet, int id) {
        Intent intent = new Intent(contet, DrawLotsInfoActivity.class);
        intent.putExtra("id", id);
        contet.startActivity(intent);
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        tvTitle.setText("中签");
        btnShare.setVisibility(View.INVISIBLE);
        tvFaq.setVisibility(View.INVISIBLE);
        // Defaults to 0 when the activity is started without the extra, for example not through
        // launch().
        int id = getIntent().getIntExtra("id", 0);
        // Reuses a fragment already in the frame, such as one the fragment manager restored,
        // instead of adding a second one.
        DrawLotsInfoFragment fragment = (DrawLotsInfoFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = DrawLotsInfoFragment.newInstance(id);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        // A presenter is created on every call, even when the fragment was reused. Its constructor
        // registers it with the fragment through setPresenter.
        new DrawLotsInfoPresenter(fragment);
    }

    @OnClick({R.id.btn_back})
    public void onClick() {
        finish();
    }
}
