/*
 * Partner brand page: shows 24 logo images from app resources in a three-column grid, so eight
 * rows. The layout id and title are given by overriding getLayoutId and getTitleString, and
 * initView builds the grid after calling the base setup.
 */
package com.minefen.innersect.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.minefen.innersect.R;
import com.minefen.innersect.ui.adapter.decoration.GridOffsetsItemDecoration;

public class CooperationActivity extends BaseActivity {
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;

    /**
     * Array order is display order, left to right and row by row; the item count follows this
     * array's length, so adding a logo needs no other change.
     */
    private int[] logos = new int[]{
            R.mipmap.logo1,
            R.mipmap.logo2,
            R.mipmap.logo3,
            R.mipmap.logo4,
            R.mipmap.logo5,
            R.mipmap.logo6,
            R.mipmap.logo7,
            R.mipmap.logo8,
            R.mipmap.logo9,
            R.mipmap.logo10,
            R.mipmap.logo11,
            R.mipmap.logo12,
            R.mipmap.logo13,
            R.mipmap.logo14,
            R.mipmap.logo15,
            R.mipmap.logo16,
            R.mipmap.logo17,
            R.mipmap.logo18,
            R.mipmap.logo19,
            R.mipmap.logo20,
            R.mipmap.logo21,
            R.mipmap.logo22,
            R.mipmap.logo23,
            R.mipmap.logo24
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cooperation;
    }

    @Override
    protected String getTitleString() {
        return "合作品牌";
    }

    @Override
    protected void initView() {
        super.initView();
        // A single view type: each cell is a bare ImageView created in code, and binding sets the
        // logo at the same position.
        RecyclerView.Adapter adapter = new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(parent.getContext());
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass holds the
                // image view.
                return new RecyclerView.ViewHolder(imageView){};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((ImageView)holder.itemView).setImageResource(logos[position]);
            }

            @Override
            public int getItemCount() {
                return logos.length;
            }
        };
        mRecyclerView.setAdapter(adapter);
        // Three spans per row: position 4 lands in the second row, second column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        GridOffsetsItemDecoration itemDecoration = new GridOffsetsItemDecoration(1);
        itemDecoration.setOffsetEdge(true);
        itemDecoration.setVerticalItemOffsets(20);
        mRecyclerView.addItemDecoration(itemDecoration);
    }
}
