/*
 * Stand-in for the TwinklingRefreshLayout library (not served in a form that fits): the header
 * that TwinklingRefreshLayout shows while it is pulled down and while it refreshes.
 */
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {
    View getView();

    /**
     * fraction: how far the pull has gone, 1 being far enough to refresh on release.
     */
    void onPullingDown(float fraction);

    void startAnim();

    void reset();
}
