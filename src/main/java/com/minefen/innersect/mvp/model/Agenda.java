/*
 * Holds one agenda entry with its times, location and booking state, and turns the numeric status
 * into a display string.
 */
package com.minefen.innersect.mvp.model;

import com.minefen.innersect.R;
import com.minefen.innersect.utils.Util;

public class Agenda {
    public int id;
    public String title;
    public String activityLocation;
    public String imgUrl;
    public long appointTime;
    public long startTime;
    public long endTime;
    public String redirectTo;

    int type;// 0：普通活动展示;1：预约活动;2：抽奖活动
    public int status;//0：活动展示;1：开始预约；2：已预约；3：活动预约已满;4：预约已结束;5：看直播
    int countDown;//推荐展示时间
    int isReservable;//是否可以预约 1：可以 其他不可以
    int peopleCurrent;
    int peopleLimit;
    String description;

    /**
     * Maps each status from 0 to 5 to a string resource through Util.getString. Any other value,
     * such as -1 or 6, falls back to the same text as 0, so a new status code shows the default
     * text until a case is added for it.
     */
    public String getStatus() {
        String str;
        switch (status) {
            case 0:
                str = Util.getString(R.string.is_coming);
                break;
            case 1:
                str = Util.getString(R.string.start_reverse);
                break;
            case 2:
                str = Util.getString(R.string.reversed);
                break;
            case 3:
                str = Util.getString(R.string.reverse_full);
                break;
            case 4:
                str = Util.getString(R.string.reverse_finish);
                break;
            case 5:
                str = Util.getString(R.string.see);
                break;
            default:
                str = Util.getString(R.string.is_coming);
                break;
        }

        return str;
    }
}
