/*
 * Shows questions whose answers expand and collapse in place when the title is tapped. Every row
 * uses one layout.
 */
package com.minefen.innersect.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.mvp.model.Problem;
import com.minefen.innersect.ui.adapter.viewholder.CommonViewHolder;

/**
 * Each bind fills the title and the note, then resets the row to collapsed.
 */
public class ProblemAdapter extends BaseAdapter<Problem> {
    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.viewholder_problem;
    }

    @Override
    protected void fillViewHolder(CommonViewHolder holder, int position, Problem data) {
        ((TextView) holder.get(R.id.title_view)).setText(data.title);
        ((TextView) holder.get(R.id.content_view)).setText(data.note);
        final View contentView = holder.get(R.id.content_view);
        final ImageView arrowView = holder.get(R.id.arrow_view);
        // Every bind starts closed, so a recycled row shows none of another question's answer.
        contentView.setVisibility(View.GONE);
        arrowView.setImageResource(R.mipmap.gray_down_arrow);
        // The open or closed state lives only in the answer view's visibility. The arrow image is
        // switched in the same branch so the two stay in step.
        holder.get(R.id.title_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // GONE counts as closed; any other visibility is treated as open and collapses.
                if (contentView.getVisibility() == View.GONE) {
                    contentView.setVisibility(View.VISIBLE);
                    arrowView.setImageResource(R.mipmap.black_up_arrow);
                } else {
                    contentView.setVisibility(View.GONE);
                    arrowView.setImageResource(R.mipmap.gray_down_arrow);
                }
            }
        });
    }
}
