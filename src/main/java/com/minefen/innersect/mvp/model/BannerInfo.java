package com.minefen.innersect.mvp.model;

/**
 * One home banner (home/banner); nothing reads its fields yet.
 */
public class BannerInfo {
}
