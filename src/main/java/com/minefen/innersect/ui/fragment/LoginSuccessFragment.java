package com.minefen.innersect.ui.fragment;

import android.os.Bundle;

import com.minefen.innersect.NewBaseFragment;
import com.minefen.innersect.R;
import com.minefen.innersect.ui.activity.Communication;
import com.minefen.innersect.ui.activity.LoginActivity;

/**
 * The last login step: logged in, with an offer to add a delivery address.
 */
public class LoginSuccessFragment extends NewBaseFragment {

    @Override
    public int getContentViewId() {
        return R.layout.fragment_login_success;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
    }

    void addAddress() {
        ((Communication) getActivity()).goToTarget(LoginActivity.ADD_ADDRESS);
    }
}
