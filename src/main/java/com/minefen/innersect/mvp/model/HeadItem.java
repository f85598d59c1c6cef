/*
 * A list item of type 0 whose content is the five strings "0" to "4", filled once in the
 * constructor and returned as the same list on each call.
 */
package com.minefen.innersect.mvp.model;

import java.util.ArrayList;
import java.util.List;

public class HeadItem extends AdapterItem {
    private List<String> mContent = new ArrayList<>();

    @Override
    public int getType() {
        return 0;
    }

    public HeadItem() {
        for(int i = 0; i < 5; i++) {
            mContent.add("" + i);
        }
    }

    @Override
    public List<String> getContent() {
        return mContent;
    }
}
