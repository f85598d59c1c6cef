/*
 * Stand-in for the TwinklingRefreshLayout library (not served in a form that fits): the listener
 * of a TwinklingRefreshLayout, with empty defaults.
 */
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
