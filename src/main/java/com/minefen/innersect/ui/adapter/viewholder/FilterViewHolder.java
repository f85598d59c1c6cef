/*
 * Sets up an image pager with a page indicator inside one list item; the bound string and position
 * are ignored.
 */
package com.minefen.innersect.ui.adapter.viewholder;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.minefen.innersect.R;
import com.minefen.innersect.ui.adapter.ImagePagerAdapter;
import com.minefen.innersect.widget.CirclePageIndicator;

public class FilterViewHolder extends BaseViewHolder<String> {

    public ViewPager viewPager;

    /**
     * Package-private, so only code in this package can create this holder.
     */
    FilterViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindViewHolder(String s, int position) {
        viewPager = (ViewPager) itemView.findViewById(R.id.view_pager);
        // Marked not recyclable so the list does not hand this pager item to another position.
        setIsRecyclable(false);
        CirclePageIndicator indicator = (CirclePageIndicator) itemView.findViewById(R.id.pager_indicator);

        ImagePagerAdapter adapter = new ImagePagerAdapter();
        viewPager.setAdapter(adapter);

        indicator.setViewPager(viewPager);
    }

}
