/*
 * Full-screen pager over product images passed in the intent, opened at a chosen index, with a
 * progress bar tracking the page on screen. Callers must put the list under IMAGE_INFO and may put
 * the start page under INDEX, which defaults to 0.
 */
package com.minefen.innersect.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minefen.innersect.R;
import com.minefen.innersect.mvp.model.CommodityViewModel;
import com.minefen.innersect.ui.adapter.CoordinatesPagerAdapter;

import java.util.List;

public class CoordinatesActivity extends AppCompatActivity {
    public static final String INDEX = "index";
    public static final String IMAGE_INFO = "image_info";
    @BindView(R.id.view_pager) ViewPager mViewPager;
    @BindView(R.id.progress_view) ProgressBar mProgressBar;
    CoordinatesPagerAdapter mAdapter;
    List<CommodityViewModel.ImageInfo> mContent;
    int mIndex;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coordinates);
        ButterKnife.bind(this);

        mIndex = getIntent().getIntExtra(INDEX, 0);
        // The list arrives as parcelables under IMAGE_INFO and goes straight to the adapter.
        mContent = getIntent().getParcelableArrayListExtra(IMAGE_INFO);
        mAdapter = new CoordinatesPagerAdapter();
        mAdapter.addItems(mContent);
        mViewPager.setAdapter(mAdapter);
        int count = mAdapter.getCount();
        // Each page's share of the bar in whole percent: with 3 images this is 33, so the pages
        // show 33, 66 and 99 and the bar never quite reaches 100.
        final int progress = 100 / count;
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mProgressBar.setProgress(progress*(position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        // The listener is added before the jump to mIndex so that jump updates the bar as well.
        mViewPager.addOnPageChangeListener(pageChangeListener);
        mViewPager.setCurrentItem(mIndex);
    }
}
