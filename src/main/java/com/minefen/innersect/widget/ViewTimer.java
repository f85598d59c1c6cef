/*
 * Extends CountDownTimer to show the time left as days, hours, minutes and seconds in the tv_day,
 * tv_hour, tv_minute and tv_second views of whatever View setView last gave. Each tick looks those
 * views up again, so the target can be swapped or cleared with null between ticks. When the
 * countdown ends, the optional OnFinishListener is called once, then the listener and the view are
 * dropped.
 */
package com.minefen.innersect.widget;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.minefen.innersect.R;

/**注释：倒计时
 */
public class ViewTimer extends CountDownTimer{

    /**
     * Volatile so a view set on one thread is seen by the tick that reads it.
     */
    volatile View view;

    OnFinishListener onFinishListener;

    public OnFinishListener getOnFinishListener() {
        return onFinishListener;
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public void setView(View view){
        this.view = view;
    }

    public ViewTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Read once, so a setView(null) from another thread can't clear it halfway through a tick.
        View view = this.view;
        if (view != null){
            // Fractions of a second are dropped; 90061000 ms gives 90061 s, then 1 second, 1501
            // minutes (1 minute), 25 hours (1 hour) and 1 day, each shown as 01.
            long totalSeconds = millisUntilFinished/1000;
            long seconds = totalSeconds % 60;
            long totalMinutes = (totalSeconds / 60);
            long minutes = totalMinutes % 60;
            long totalHours = totalMinutes / 60;
            long hours = totalHours % 24;
            long days = totalHours / 24;

            // Looking the fields up on each tick follows any view set since the last one.
            TextView tvDay = view.findViewById(R.id.tv_day);
            TextView tvHour = view.findViewById(R.id.tv_hour);
            TextView tvMinute = view.findViewById(R.id.tv_minute);
            TextView tvSecond = view.findViewById(R.id.tv_second);

            tvDay.setText(String.format("%02d", days));
            tvHour.setText(String.format("%02d", hours));
            tvMinute.setText(String.format("%02d", minutes));
            tvSecond.setText(String.format("%02d", seconds));
        }
    }

    @Override
    public void onFinish() {
        if (onFinishListener != null){
            onFinishListener.onFinish();
        }
        // Clearing both afterwards means a later onFinish calls nothing and the timer keeps no
        // reference to the view.
        onFinishListener = null;
        view = null;
    }

    public interface OnFinishListener{
        void onFinish();
    }
}
