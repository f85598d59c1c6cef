/*
 * A centred TextView that serves as the pull-to-refresh header, switching its text between the
 * pull, release and refreshing messages as the layout reports the pull and the refresh.
 */
package com.minefen.innersect.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.minefen.innersect.R;

/**
 * The pull-to-refresh header: tells whether releasing will refresh, then that it is refreshing.
 */
public class RefreshHeader extends TextView implements IHeaderView {

    public RefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        reset();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction) {
        // A fraction of 0.5 shows the pull text, while 1 or more, such as 1.2, shows the release
        // text.
        setText(fraction < 1 ? R.string.pull_down_refresh : R.string.release_refresh);
    }

    @Override
    public void startAnim() {
        setText(R.string.refreshing);
    }

    @Override
    public void reset() {
        setText(R.string.pull_down_refresh);
    }
}
