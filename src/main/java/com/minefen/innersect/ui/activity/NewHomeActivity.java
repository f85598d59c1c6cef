package com.minefen.innersect.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.umeng.socialize.ShareAction;

import com.minefen.innersect.NewBaseActivity;
import com.minefen.innersect.R;
import com.minefen.innersect.mvp.model.Information;
import com.minefen.innersect.ui.fragment.NewHomeFragment;
import com.minefen.innersect.ui.fragment.NewNewsFragment;
import com.minefen.innersect.ui.fragment.NewPersonFragment;
import com.minefen.innersect.ui.fragment.ShopFragment;

/**
 * The launcher: a tab host of home (tab 0), news, the cart and me. A tab's fragment is made when
 * it is first shown and then kept, hidden while another tab shows.
 */
public class NewHomeActivity extends NewBaseActivity implements IShare {
    private static final int[] TABS = {R.id.tab_home, R.id.tab_news, R.id.tab_shop, R.id.tab_person};
    private RadioGroup tabGroup;
    private int currentTab = -1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_new_home;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        tabGroup = findViewById(R.id.tab_group);
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < TABS.length; i++) {
                    if (TABS[i] == checkedId) {
                        showTab(i);
                    }
                }
            }
        });
        setSelectTab(0);
    }

    public void setSelectTab(int index) {
        tabGroup.check(TABS[index]);
    }

    private void showTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Restored fragments are found again by their tags.
        for (int i = 0; i < TABS.length; i++) {
            Fragment shown = manager.findFragmentByTag(tag(i));
            if (shown != null && i != index) {
                transaction.hide(shown);
            }
        }
        Fragment fragment = manager.findFragmentByTag(tag(index));
        if (fragment == null) {
            transaction.add(R.id.home_content, createTab(index), tag(index));
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
        currentTab = index;
    }

    private static String tag(int index) {
        return "tab" + index;
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 1:
                return new NewNewsFragment();
            case 2:
                return new ShopFragment();
            case 3:
                return new NewPersonFragment();
            default:
                return new NewHomeFragment();
        }
    }

    /**
     * Nothing asks the launcher to scan yet.
     */
    @Override
    public void scan() {
    }

    /**
     * Offers the app to friends through the share SDK.
     */
    @Override
    public void shareApp() {
        new ShareAction(this).withText(getString(R.string.share_app_text)).open();
    }

    @Override
    public void shareNews(Information information) {
        new ShareAction(this).withText(information.title).open();
    }

    /**
     * Screens that come back here (the cart's go shopping, the end of a payment) land on home.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setSelectTab(0);
    }
}
