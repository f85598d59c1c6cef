/*
 * Plain public-field holder for a reserve id, an order value and an ImageInfo.
 */
package com.minefen.innersect.mvp.model;

import com.minefen.innersect.mvp.model.CommodityViewModel.ImageInfo;

public class ReserveResult {

    public long reserveId;
    public int order;
    public ImageInfo winningInfo;

}
