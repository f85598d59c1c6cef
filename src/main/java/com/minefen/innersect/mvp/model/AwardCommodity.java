package com.minefen.innersect.mvp.model;

import java.util.List;

/**
 * The product a won draw record settles: its skus (the first is paid for) and the id the
 * settlement names it by.
 */
public class AwardCommodity {
    public List<ShopItem> skus;
    public int onprid;
}
