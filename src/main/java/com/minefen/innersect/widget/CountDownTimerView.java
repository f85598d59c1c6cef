package com.minefen.innersect.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a send-code button: the button is disabled and shows the seconds left, then gets
 * its text back and is enabled again.
 */
public class CountDownTimerView extends CountDownTimer {
    private final TextView view;
    private final CharSequence text;

    public CountDownTimerView(TextView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        this.text = view.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        view.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        view.setEnabled(true);
        view.setText(text);
    }
}
