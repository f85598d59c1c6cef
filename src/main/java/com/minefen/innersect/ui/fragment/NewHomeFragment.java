/*
 * A fragment stub that returns 0 as its content view id and sets nothing up in initAllMembersView.
 */
package com.minefen.innersect.ui.fragment;

import android.os.Bundle;

import com.minefen.innersect.NewBaseFragment;

public class NewHomeFragment extends NewBaseFragment {
    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }
}
