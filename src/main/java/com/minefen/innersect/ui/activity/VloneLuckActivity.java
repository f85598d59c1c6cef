/*
 * Runs a three-reel slot draw. The server's count of remaining chances switches the start button
 * on or off, and a draw request switches it off. The PickCode the server returns decides the
 * outcome: the reels stop on one shared letter or on three different ones. The reels scroll for
 * staggered times; when the last one stops, the win panel or the loss tips appear and the count is
 * reloaded. A winning PickCode is kept so its code and tips can be passed to VloneLotteryActivity.
 */
package com.minefen.innersect.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.minefen.innersect.R;
import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.datasource.net.ApiManager;
import com.minefen.innersect.datasource.net.NetCallback;
import com.minefen.innersect.mvp.model.PickCode;
import com.minefen.innersect.utils.Util;
import com.minefen.innersect.widget.WheelView;

import java.util.Random;

/**
 * The Vlone slot machine. Each draw spends one of the user's chances; the server tells whether it
 * won, the three reels then stop on the same letter (a win, with a prize code) or on three
 * different ones.
 */
public class VloneLuckActivity extends AppCompatActivity {
    /**
     * Milliseconds the third reel spins; the first and second stop at half and three quarters of
     * it (2000 and 3000 ms), and the result is posted when it ends.
     */
    private static final int SPIN_TIME = 4000;

    WheelView firstView;
    WheelView secondView;
    WheelView thirdView;
    ImageView leftLight;
    ImageView rightLight;
    TextView startView;
    TextView resultView;
    TextView failView;
    TextView lotteryView;
    TextView countView;

    /**
     * The last winning draw, set only in showResult when the code is non-null; goToLottery reads
     * its code and tips.
     */
    private PickCode mPickCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vlone_luck);
        ButterKnife.bind(this);
        // Stays off until loadCount reports how many chances remain.
        startView.setEnabled(false);
        loadCount();
    }

    private void loadCount() {
        ApiManager.getApi(2).getLuckCount(AccountInfo.getInstance().getUserId()).enqueue(new NetCallback<Integer>() {
            @Override
            public void onSucceed(Integer count) {
                countView.setText(String.format("剩余抽奖次数：%d", count));
                // A count of zero keeps the start button off.
                startView.setEnabled(count > 0);
            }
        });
    }

    void drawLottery() {
        // Turning the button off first stops a second draw while this one is in flight; loadCount
        // turns it back on after the result or a failure.
        startView.setEnabled(false);
        resultView.setVisibility(View.GONE);
        failView.setVisibility(View.GONE);
        ApiManager.getApi(2).drawLottery(AccountInfo.getInstance().getUserId()).enqueue(new NetCallback<PickCode>() {
            @Override
            public void onSucceed(PickCode pickCode) {
                spin(pickCode);
            }

            @Override
            public void onFailed(String msg) {
                Util.showToast(msg);
                // Reloading the count also switches the button back on when chances remain.
                loadCount();
            }
        });
    }

    private void spin(final PickCode pickCode) {
        boolean win = pickCode.code != null;
        // Picks one of five letters at random. On a loss the other reels take the next two letters
        // mod 5, so all three differ: letter 4 gives 4, 0 and 1.
        int letter = new Random().nextInt(5);
        // The reels stop one after another.
        firstView.startScroll(firstView.distanceTo(letter, 4), SPIN_TIME / 2);
        secondView.startScroll(secondView.distanceTo(win ? letter : (letter + 1) % 5, 5), SPIN_TIME * 3 / 4);
        thirdView.startScroll(thirdView.distanceTo(win ? letter : (letter + 2) % 5, 6), SPIN_TIME);
        thirdView.postDelayed(new Runnable() {
            @Override
            public void run() {
                showResult(pickCode);
            }
        }, SPIN_TIME);
    }

    private void showResult(PickCode pickCode) {
        if (pickCode.code != null) {
            mPickCode = pickCode;
            resultView.setVisibility(View.VISIBLE);
            lotteryView.setVisibility(View.VISIBLE);
        } else {
            failView.setText(pickCode.tips);
            failView.setVisibility(View.VISIBLE);
        }
        // Runs after every result, so the spent chance shows and the button comes back only when
        // chances remain.
        loadCount();
    }

    void goToLottery() {
        Intent intent = new Intent(this, VloneLotteryActivity.class);
        intent.putExtra("code", mPickCode.code);
        intent.putExtra("tips", mPickCode.tips);
        startActivity(intent);
    }

    void back() {
        finish();
    }
}
