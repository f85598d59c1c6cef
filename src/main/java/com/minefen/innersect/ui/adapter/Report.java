/*
 * Declares three callbacks carrying counts and flags: size, all-checked and deleted.
 */
package com.minefen.innersect.ui.adapter;

public interface Report {
    void sizeChange(int total, int selected);

    void checkedChange(boolean allChecked);

    void itemDeleted(int total, boolean isDel);
}
