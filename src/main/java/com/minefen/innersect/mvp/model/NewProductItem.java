/*
 * A list item of type 2 whose content is the five strings "0" to "4", filled once in the
 * constructor and returned as the same list on each call.
 */
package com.minefen.innersect.mvp.model;

import java.util.ArrayList;
import java.util.List;

public class NewProductItem extends AdapterItem {
    private List<String> mContent = new ArrayList<>();

    @Override
    public int getType() {
        return 2;
    }

    public NewProductItem() {
        for(int i = 0; i < 5; i++) {
            mContent.add("" + i);
        }
    }

    @Override
    public List<String> getContent() {
        return mContent;
    }
}
