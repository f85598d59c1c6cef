/*
 * Carries the user id, nickname and winning time of one barrage entry, all as plain strings.
 */
package com.minefen.innersect.mvp.model;

/**
 * description: 弹幕信息
 */

public class BarrageInfo {

    public String userId;
    public String nickName;
    public String winningTime;

}
