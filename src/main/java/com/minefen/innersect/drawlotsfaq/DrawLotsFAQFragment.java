/*
 * Renders the FAQ as a vertical list whose entries expand and collapse when tapped. Loading starts
 * during view setup through presenter.start(). The result arrives in showInitView, which builds a
 * new adapter each time. A separate clickable area opens a support channel through Util.startMoor.
 */
package com.minefen.innersect.drawlotsfaq;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.minefen.innersect.NewBaseFragment;
import com.minefen.innersect.R;
import com.minefen.innersect.adapter.DrawLotsFAQAdapter;
import com.minefen.innersect.model.DrawLotFAQ;
import com.minefen.innersect.utils.Preconditions;
import com.minefen.innersect.utils.Util;

import java.util.ArrayList;

public class DrawLotsFAQFragment extends NewBaseFragment implements DrawLotsFAQContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    DrawLotsFAQContract.Presenter presenter;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Triggers the network load, so the presenter must already be set at this point.
        presenter.start();

    }

    public static DrawLotsFAQFragment newInstance() {
        Bundle args = new Bundle();
        DrawLotsFAQFragment fragment = new DrawLotsFAQFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(DrawLotsFAQContract.Presenter presenter) {
        this.presenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void showInitView(ArrayList<DrawLotFAQ> data) {
        // A fresh adapter replaces any earlier one, which discards any expand or collapse state
        // the rows had.
        final DrawLotsFAQAdapter adapter = new DrawLotsFAQAdapter(data);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new DrawLotsFAQAdapter.OnItemClickListener() {
            @Override
            public void onClick(DrawLotsFAQAdapter.ViewHolder holder) {
                // The toggle follows the content view's current visibility. A visible entry
                // collapses and shows the down arrow; any other entry expands and shows the up
                // arrow.
                if (holder.tvContent.getVisibility() == android.view.View.VISIBLE) {
                    holder.tvContent.setVisibility(android.view.View.GONE);
                    holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds
                            (null, null, getResources().getDrawable(R.mipmap.gray_down_arrow), null);
                } else {
                    holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds
                            (null, null, getResources().getDrawable(R.mipmap.black_up_arrow), null);
                    holder.tvContent.setVisibility(android.view.View.VISIBLE);
                }
            }
        });

    }

    @OnClick({R.id.fl_moor})
    public void onClick() {
        Util.startMoor(context);
    }
}
