/*
 * Same pager setup as the filter holder, but bound to an AdapterItem whose contents are not read:
 * each bind finds the pager and indicator, gives the pager a fresh ImagePagerAdapter and attaches
 * the indicator to it.
 */
package com.minefen.innersect.ui.adapter.viewholder;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.minefen.innersect.R;
import com.minefen.innersect.mvp.model.AdapterItem;
import com.minefen.innersect.ui.adapter.ImagePagerAdapter;
import com.minefen.innersect.widget.CirclePageIndicator;

public class HeaderViewHolder extends BaseViewHolder<AdapterItem> {
    public ViewPager viewPager;

    public HeaderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindViewHolder(AdapterItem item, int position) {
        viewPager = (ViewPager) itemView.findViewById(R.id.view_pager);
        // Keeps the list from reusing this holder for another row.
        setIsRecyclable(false);
        CirclePageIndicator indicator = (CirclePageIndicator) itemView.findViewById(R.id.pager_indicator);

        ImagePagerAdapter adapter = new ImagePagerAdapter();
        viewPager.setAdapter(adapter);

        indicator.setViewPager(viewPager);
    }
}
