package com.minefen.innersect.mvp.model;

/**
 * description: 提货码列表
 */

public class PickCode {

    /**
     * Both fields are plain strings, and nothing here checks their format.
     */
    public String code; // 提货码
    public String tips; // 附带信息
}
