package com.minefen.innersect.mvp.model;

import android.view.View;

import com.minefen.innersect.R;
import com.minefen.innersect.utils.DateUtil;

/**
 * A prize the user won: status 0 waits to be claimed, 1 is claimed, 2 has expired. The row shows
 * the "to claim" label for 0 and a stamp for the others.
 */
public class LotteryInfo {
    public String title;
    public String imgUrl;
    long time;
    int status;

    public String getTime() {
        return DateUtil.formatTimeYear(time);
    }

    public int getStatus() {
        return status == 0 ? View.VISIBLE : View.GONE;
    }

    public int showIndicator() {
        return status == 0 ? View.GONE : View.VISIBLE;
    }

    public int getResId() {
        return status == 1 ? R.drawable.icon_award_used : R.drawable.icon_award_timeout;
    }
}
