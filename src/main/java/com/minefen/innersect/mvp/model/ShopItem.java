package com.minefen.innersect.mvp.model;

/**
 * One cart line.
 */
public class ShopItem {
}
