package com.minefen.innersect.mvp.model;

/**
 * One home banner (home/banner): its picture.
 */
public class BannerInfo {
    public String pic;
}
