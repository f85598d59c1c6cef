/*
 * Starts the article detail for article 3 through InfoDetailActivity.start from a home activity,
 * builds the detail from the intent that call started, and checks the title and body the stub
 * server returns for that id.
 */
package com.minefen.innersect.ui.activity;

import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InfoDetailActivityTest {

    @Test
    public void showsTheArticle() {
        TestSupport.server();
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        InfoDetailActivity.start(home, 3);
        InfoDetailActivity activity = Robolectric.buildActivity(InfoDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        TextView content = activity.findViewById(R.id.info_content);
        // The body arrives asynchronously; non-empty text marks the load as done before the checks
        // read it.
        TestSupport.await(() -> content.getText().length() > 0);
        assertEquals("资讯 3", ((TextView) activity.findViewById(R.id.info_title)).getText().toString());
        assertEquals("第 3 篇资讯的正文。", content.getText().toString());
    }
}
