/*
 * Callbacks a commodity screen provides: two fillView overloads take either a Commodity or an SPU
 * Data model, plus hooks for a color change and for add success or failure.
 */
package com.minefen.innersect.mvp.view;

import com.minefen.innersect.mvp.model.CommodityViewModel;
import com.minefen.innersect.mvp.model.ImageDetail;
import com.minefen.innersect.mvp.model.SpuViewModel;

public interface CommodityView {

    void fillView(CommodityViewModel.Commodity data);

    void fillView(SpuViewModel.Data item);

    void changeColor(ImageDetail type);

    void addSuccess(int status);

    void addFailed();
}
