/*
 * Shows a list of tiles handed in through the intent in a grid. start() packs the title, subtitle,
 * column count and tiles into extras. initView reads them back into a grid adapter whose tap opens
 * the tile's article. Nothing is loaded from the network.
 */
package com.minefen.innersect.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.mvp.model.CommonData;
import com.minefen.innersect.ui.adapter.BaseAdapter;
import com.minefen.innersect.ui.adapter.viewholder.CommonViewHolder;
import com.minefen.innersect.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * All tiles of one exhibition section in a grid of span columns, under a subtitle; a tap opens
 * the tile's article.
 */
public class BrandListActivity extends BaseActivity {

    public static void start(Context context, String title, String subTitle, int span, List<CommonData> contents) {
        Intent intent = new Intent(context, BrandListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("sub_title", subTitle);
        intent.putExtra("span", span);
        // Copied into an ArrayList so the list can travel as a Serializable extra whatever list
        // type the caller passed.
        intent.putExtra("contents", new ArrayList<>(contents));
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_list;
    }

    @Override
    protected String getTitleString() {
        // The title comes from the caller, so it is null when the screen was not opened through
        // start().
        return getIntent().getStringExtra("title");
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView() {
        ((TextView) findViewById(R.id.sub_title)).setText(getIntent().getStringExtra("sub_title"));
        BaseAdapter<CommonData> adapter = new BaseAdapter<CommonData>() {
            @Override
            protected int getLayoutId(int viewType) {
                return R.layout.grid_view_item1;
            }

            @Override
            protected void fillViewHolder(CommonViewHolder holder, int position, CommonData data) {
                ((TextView) holder.get(R.id.title_view)).setText(data.name);
                // The image is loaded with the item view's context into the row's image view.
                Util.loadImage(holder.itemView.getContext(), data.url, holder.get(R.id.image_view));
            }
        };
        // The cast relies on start() having put an ArrayList of CommonData under "contents".
        adapter.addItems((List<CommonData>) getIntent().getSerializableExtra("contents"));
        adapter.setListener(new BaseAdapter.OnItemClickListener<CommonData>() {
            @Override
            public void onItemClick(int position, CommonData item) {
                // Opens the article with the tile's id and its url.
                InfoDetailActivity.start(BrandListActivity.this, item.id, item.url);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // With no span extra the grid has 2 columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this, getIntent().getIntExtra("span", 2)));
        recyclerView.setAdapter(adapter);
    }
}
