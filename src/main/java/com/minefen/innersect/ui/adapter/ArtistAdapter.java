/*
 * Pages through groups of CommonData with one ArtistFragment per inner list, keeping the groups in
 * mContent, which addItems replaces.
 */
package com.minefen.innersect.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.minefen.innersect.mvp.model.CommonData;
import com.minefen.innersect.ui.fragment.ArtistFragment;

import java.util.ArrayList;
import java.util.List;

public class ArtistAdapter extends FragmentStatePagerAdapter {

    private List<List<CommonData>> mContent;

    public ArtistAdapter(FragmentManager fm) {
        super(fm);
        mContent = new ArrayList<>();
    }

    /**
     * A null or empty list is ignored, so the pager keeps its current pages instead of going
     * blank.
     */
    public void addItems(List<List<CommonData>> content) {
        if (content != null && !content.isEmpty()) {
            mContent.clear();

            mContent.addAll(content);
            notifyDataSetChanged();
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Each fragment is built on demand from the group at this position, so pages dropped by
        // the state adapter can be rebuilt later.
        return ArtistFragment.getInstance(mContent.get(position));
    }

    @Override
    public int getCount() {
        return mContent.size();
    }
}
