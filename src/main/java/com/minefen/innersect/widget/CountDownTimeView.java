/*
 * Counts down a number of seconds on screen, showing hours, minutes and seconds in three TextViews
 * from the view_count_down layout. start posts a Runnable to a Handler; each run takes one second
 * off time, reformats it with formatLongToTimeStr, splits the text and fills the fields, then
 * posts itself again a second later while time is still above zero. stop removes the pending
 * Runnable, and setTime changes the count that the next run continues from.
 */
package com.minefen.innersect.widget;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minefen.innersect.R;

public class CountDownTimeView extends LinearLayout {

    /**
     * Remaining seconds; the Runnable reads and decrements this same field, so setTime while
     * running changes the countdown in place.
     */
    private long time = 3600;//倒计时总时间

    TextView tvHour;
    TextView tvMinute;
    TextView tvSecond;


    /**
     * A Handler made with no Looper uses the constructing thread's Looper, so the Runnable runs on
     * that thread.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The decrement comes before display, so starting from 3600 the first run shows
            // 00：59：59.
            time--;
            String strTimes = formatLongToTimeStr(time);//计算剩余时间

            // The separator must match the full-width colon that formatLongToTimeStr puts between
            // fields.
            String[] timeArr = strTimes.split("：");

            for (int i = 0; i < timeArr.length; i++) {
                if (i == 0){
                    tvHour.setText(timeArr[0]);
                }
                if (i == 1){
                    tvMinute.setText(timeArr[1]);
                }
                if (i == 2){
                    tvSecond.setText(timeArr[2]);
                }
            }
            animate();

            // Once time reaches 0 nothing is posted again, and a later start shows a negative
            // value first.
            if (time > 0){//刷新，时间大于0
                handler.postDelayed(this, 1000);
            }
        }
    };

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public CountDownTimeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_count_down, this);
        tvHour = view.findViewById(R.id.tv_hour);
        tvMinute = view.findViewById(R.id.tv_minute);
        tvSecond = view.findViewById(R.id.tv_second);
    }

    /**
     * Calling start twice posts the Runnable twice, and each copy then reposts itself.
     */
    public void start(){
        handler.post(runnable);
    }

    /**
     * Removing the callbacks stops the countdown; time keeps its value, so start carries on from
     * there.
     */
    public void stop(){
        handler.removeCallbacks(runnable);
    }

    /**
     * 秒转时分秒
     */
    public String formatLongToTimeStr(Long l) {
        int hour = 0;
        int minute = 0;
        // The Long is cut to int; for 3725 this gives minute 62 and second 5, then hour 1 and
        // minute 2, so the result is 01：02：05. Hours are not capped, so 360000 seconds gives 100.
        int second = l.intValue();
        if (second >= 60) {
            minute = second / 60;     // 取整
            second = second % 60;     // 取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        String strtime = String.format("%02d", hour) + "："
                +String.format("%02d", minute) + "："
                + String.format("%02d", second);
        return strtime;
    }
}
