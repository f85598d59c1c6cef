/*
 * Instruction pages shown in a pager with a dot indicator; the close button behaves like the back
 * key. Each creation of the screen reports an analytics event.
 */
package com.minefen.innersect.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minefen.innersect.R;
import com.minefen.innersect.ui.adapter.InstructionPagerAdapter;
import com.minefen.innersect.utils.AnalyticsUtil;
import com.minefen.innersect.widget.CirclePageIndicator;

public class InstructionActivity extends AppCompatActivity {
    @BindView(R.id.pager_indicator) CirclePageIndicator pageIndicator;
    @BindView(R.id.pager_view)  ViewPager viewPager;

    @OnClick(R.id.close_view)
    void close() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs on every creation, including re-creation after a configuration change.
        AnalyticsUtil.reportEvent("vlone_preview_manual");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction);
        ButterKnife.bind(this);

        viewPager.setAdapter(new InstructionPagerAdapter());
        pageIndicator.setViewPager(viewPager);
    }
}
