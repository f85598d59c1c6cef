/*
 * First page of the login activity, showing a looping clip with sound and screen-orientation
 * switches and buttons that hand off to the activity. The player is created and started when the
 * view is set up, gets its surface when the surface is created, and is released in onDestroyView.
 * The selected state of the sound icon is the only mute state, and setVolume applies it to the
 * player.
 */
package com.minefen.innersect.ui.fragment;

import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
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
    private MediaPlayer mPlayer;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_video_login;
    }

    /**
     * Plays the clip over and over, shown on the surface once it exists, with the sound as the
     * icon shows.
     */
    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // create returns an already prepared player, so it can start before the surface exists:
        // sound plays first, and the picture appears once surfaceCreated passes the holder.
        mPlayer = MediaPlayer.create(context, R.raw.login_video);
        mPlayer.setLooping(true);
        setVolume();
        mPlayer.start();
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
    }

    private void setVolume() {
        // A selected icon gives volume 0 and an unselected one gives 1, on both channels.
        float volume = mSilentView.isSelected() ? 0 : 1;
        mPlayer.setVolume(volume, volume);
    }

    @Override
    public void onDestroyView() {
        // The player is released with the view; the next view setup creates a new one.
        mPlayer.release();
        super.onDestroyView();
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
        setVolume();
    }

    void changeOrientation() {
        // Only an exact landscape request counts as landscape, so any other value, such as
        // unspecified, switches to landscape.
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
