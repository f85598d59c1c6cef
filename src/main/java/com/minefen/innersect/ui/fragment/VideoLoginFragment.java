package com.minefen.innersect.ui.fragment;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.minefen.innersect.NewBaseFragment;
import com.minefen.innersect.R;
import com.minefen.innersect.ui.activity.Communication;
import com.minefen.innersect.ui.activity.LoginActivity;

/**
 * The first login page: the video area with its sound and full-screen switches, the phone login
 * and the third-party buttons.
 */
public class VideoLoginFragment extends NewBaseFragment {
    TextView mContractView;
    SurfaceView mSurfaceView;
    ViewGroup mContainer;
    ImageView mSilentView;
    ImageView mFullScreen;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_video_login;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
    }

    void openContract() {
        CommonDialogFragment.newInstance(R.layout.dialog_contract, getString(R.string.contract_title),
                getString(R.string.contract_text)).show(getChildFragmentManager(), "contract");
    }

    /**
     * Switches the sound off and on (selected = silent).
     */
    void silent() {
        mSilentView.setSelected(!mSilentView.isSelected());
    }

    void changeOrientation() {
        boolean landscape = getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        getActivity().setRequestedOrientation(landscape
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    void closeView() {
        getActivity().finish();
    }

    void phoneLogin() {
        ((Communication) getActivity()).goToTarget(LoginActivity.LOGIN);
    }

    void thirdLogin(View view) {
        ((LoginActivity) getActivity()).thirdLogin(view);
    }
}
