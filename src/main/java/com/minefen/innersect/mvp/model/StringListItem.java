/*
 * AdapterItem subtype that adds a single list of strings named hot.
 */
package com.minefen.innersect.mvp.model;

import java.util.List;

public class StringListItem extends AdapterItem {

    public List<String> hot;

}
