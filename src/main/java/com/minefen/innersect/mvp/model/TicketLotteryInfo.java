/*
 * Holds lottery state: a first-time flag, a chance count, head image strings, and notice and
 * attention InformationItem blocks.
 */
package com.minefen.innersect.mvp.model;

import java.util.List;

/**
 * description: 门票抽奖信息
 */

public class TicketLotteryInfo {

    public boolean isFirst;
    public int chance;
    public List<String> headImg;
    public InformationItem notice;
    public InformationItem attention;
}
