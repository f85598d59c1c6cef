package com.minefen.innersect.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrdersListActivityTest {

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.login();
    }

    @Test
    public void listsTheOrdersOfEachType() {
        String[] names = {"帆布托特包", "棒球帽", "运动短裤"};
        int[] counts = {2, 1, 1};
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        for (int type = 0; type < 3; type++) {
            OrdersListActivity.launch(home, type, "t" + type);
            Intent intent = shadowOf(home).getNextStartedActivity();
            OrdersListActivity activity = Robolectric.buildActivity(OrdersListActivity.class, intent).setup().get();
            RecyclerView list = activity.findViewById(R.id.recycler_view);
            TestSupport.await(() -> list.getAdapter().getItemCount() > 0);
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            assertEquals("t" + type, ((TextView) activity.findViewById(R.id.title_view)).getText().toString());
            assertEquals(counts[type], list.getAdapter().getItemCount());
            TextView name = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.name_view);
            assertEquals(names[type], name.getText().toString());
        }
    }
}
