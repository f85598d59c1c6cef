/*
 * Base for the app's screens: subclasses override the layout id, title text and initView, and
 * onCreate calls them in that order.
 */
package com.minefen.innersect.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets getLayoutId() (0: the screen sets its own), binds it, shows getTitleString() in the title
 * bar's title_view (back_view goes back), then calls initView().
 */
public class BaseActivity extends AppCompatActivity {
    TextView mTitleView;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no layout the method returns before binding, so initView is never called and
        // unbinder stays null.
        if (getLayoutId() == 0) {
            return;
        }
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // Screens whose layout has no title view get no title.
        if (mTitleView != null) {
            mTitleView.setText(getTitleString());
        }
        initView();
    }

    protected int getLayoutId() {
        return 0;
    }

    protected String getTitleString() {
        return "";
    }

    protected void initView() {
    }

    void back() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate returned early, so there is nothing to unbind.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
