/*
 * Lets a host give its fragments a goToTarget switch and shared values: a sharing platform set
 * together with its data map, a mobile number and a previous int.
 */
package com.minefen.innersect.ui.activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 通过此接口, 可以对fragment的状态进行存储和读取
 */

public interface Communication {

    public void goToTarget(int target);
    public void setThirdParty(SHARE_MEDIA platform, Map<String, String> data);
    public SHARE_MEDIA getPlatform();
    public Map<String, String> getData();
    public String getMobile();
    public void setMobile(String mobile);
    public int getPrevious();
    public void setPrevious(int previous);
}
