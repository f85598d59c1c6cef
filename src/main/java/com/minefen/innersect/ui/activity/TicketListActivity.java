/*
 * Lists the tickets of one of four tabs and lets the user pick one before going on to
 * TicketSettlementActivity. selectItem marks the tapped tab's label, slides the indicator, clears
 * the choice and loads that tab's tickets. The tab's index is also the ticket type sent to the
 * server. The chosen ticket lives in mTicket, which the inner adapter reads to mark the selected
 * row and which addOrder needs before moving on. Views are bound with ButterKnife and unbound in
 * onDestroy.
 */
package com.minefen.innersect.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.minefen.innersect.R;
import com.minefen.innersect.datasource.net.ApiManager;
import com.minefen.innersect.datasource.net.NetCallback;
import com.minefen.innersect.mvp.model.TicketTime;
import com.minefen.innersect.ui.adapter.BaseAdapter;
import com.minefen.innersect.ui.adapter.viewholder.CommonViewHolder;
import com.minefen.innersect.ui.fragment.CommonDialogFragment;
import com.minefen.innersect.utils.DateUtil;
import com.minefen.innersect.utils.Util;

import java.util.List;

/**
 * The exhibition's tickets: four tabs (the pass and the three days) each list their tickets;
 * the one tapped is chosen and goes on to settlement. The arrow shows the ticket notice.
 */
public class TicketListActivity extends AppCompatActivity {
    RecyclerView mRecyclerView;
    TextView mSeasonView;
    TextView mFiveView;
    TextView mSixView;
    TextView mSevenView;
    View mTab1;
    View mTab2;
    View mTab3;
    View mTab4;
    View mIndicatorView;
    TextView mInfoView;
    TextView mTitleView;
    TicketAdapter mAdapter;
    TicketTime mTicket;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_list);
        unbinder = ButterKnife.bind(this);
        mTitleView.setText(R.string.exhibition_buy_ticket);
        mAdapter = new TicketAdapter();
        mAdapter.setListener(new BaseAdapter.OnItemClickListener<TicketTime>() {
            @Override
            public void onItemClick(int position, TicketTime item) {
                mTicket = item;
                mInfoView.setText(getString(R.string.ticket_chosen, item.title, item.price));
                // Redraws every row so that the previous choice loses its selected state and the
                // new one gains it.
                mAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Starts on the first tab, which also triggers the first load.
        selectItem(mTab1);
    }

    /**
     * Shows the tab's tickets under the indicator; the choice starts over.
     */
    void selectItem(View view) {
        // Both arrays use the same order, so index i pairs a tab with its label and also gives the
        // type passed to getTickets.
        View[] tabs = {mTab1, mTab2, mTab3, mTab4};
        TextView[] labels = {mSeasonView, mFiveView, mSixView, mSevenView};
        // If the view matches no tab, type stays 0, so the first tab's tickets load while no label
        // is selected.
        int type = 0;
        for (int i = 0; i < tabs.length; i++) {
            labels[i].setSelected(tabs[i] == view);
            if (tabs[i] == view) {
                type = i;
            }
        }
        // Each tab takes a quarter of the window width. Example: on a 1080-pixel-wide window, the
        // third tab (type 2) moves the indicator 2 * 1080 / 4 = 540 pixels.
        mIndicatorView.setTranslationX(type * Util.getWindowWidth() / 4f);
        // The choice is cleared because a ticket from the previous tab is not in the new list.
        mTicket = null;
        mInfoView.setText(R.string.ticket_choose);
        ApiManager.getApi(2).getTickets(type).enqueue(new NetCallback<List<TicketTime>>() {
            @Override
            public void onSucceed(List<TicketTime> data) {
                // The reply replaces the adapter's contents rather than adding to them.
                mAdapter.setItems(data);
            }
        });
    }

    void back() {
        finish();
    }

    void showWindow() {
        CommonDialogFragment.newInstance(R.layout.dialog_order, getString(R.string.ticket_notice_title),
                getString(R.string.ticket_notice)).show(getSupportFragmentManager(), "notice");
    }

    void addOrder() {
        // With no ticket chosen, the hint text is shown as a toast and nothing else happens.
        if (mTicket == null) {
            Util.showToast(this, getString(R.string.ticket_choose));
            return;
        }
        TicketSettlementActivity.start(this, mTicket);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    class TicketAdapter extends BaseAdapter<TicketTime> {
        void setItems(List<TicketTime> items) {
            // Clears the base adapter's mContent before adding, so each load replaces the rows
            // instead of appending to them.
            mContent.clear();
            addItems(items);
        }

        @Override
        protected int getLayoutId(int viewType) {
            return R.layout.viewholder_ticket;
        }

        @Override
        protected void fillViewHolder(CommonViewHolder holder, int position, TicketTime data) {
            // Rows are compared by reference, so only the object that was tapped in the current
            // list is marked.
            holder.itemView.setSelected(data == mTicket);
            ((TextView) holder.get(R.id.title_view)).setText(data.title);
            ((TextView) holder.get(R.id.time_view)).setText(DateUtil.formatTimeMonthHour(data.pst)
                    + " - " + DateUtil.formatTimeMonthHour(data.pet));
            ((TextView) holder.get(R.id.price_view)).setText(getString(R.string.ticket_price, data.price));
        }
    }
}
