/*
 * Lists categories vertically and keeps a multi-select set of them, in the same way as the brand
 * grid but without paging. onBindViewHolder fills each row from the list, highlights it when its
 * category is in the selection list, and attaches a click listener that toggles that category and
 * redraws every row. The selection can be read, replaced or emptied from outside.
 */
package com.minefen.innersect.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.model.BrandInfo;
import com.minefen.innersect.utils.Util;

import java.util.ArrayList;

public class ProductScreenRecycleVIewAdapter extends RecyclerView.Adapter<ProductScreenRecycleVIewAdapter.ViewHolder> {
    ArrayList<BrandInfo.CategoriesBean> list;
    Context context;
    /**
     * Selected categories, matched by CategoriesBean equality; taps keep each category in it at
     * most once.
     */
    ArrayList<BrandInfo.CategoriesBean> selectList;

    public ArrayList<BrandInfo.CategoriesBean> getSelectList() {
        return selectList;
    }

    /**
     * Unlike clear, this does not call notifyDataSetChanged, so the caller must refresh the rows
     * itself for the new selection to show.
     */
    public void setSelectList(ArrayList<BrandInfo.CategoriesBean> selectList) {
        this.selectList = selectList;
    }

    public ProductScreenRecycleVIewAdapter(ArrayList<BrandInfo.CategoriesBean> list, Context context) {
        this.list = list;
        this.context = context;
        selectList = new ArrayList<>();
    }

    public void clear() {
        // Emptying in place keeps the same list object, so references from getSelectList see the
        // cleared state.
        selectList.removeAll(selectList);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_categorie_screen, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position is used directly as the list index, since rows map one to one onto
        // categories.
        final BrandInfo.CategoriesBean categoriesBean = list.get(position);
        holder.tvName.setText(categoriesBean.getName());
        Util.fillImage(context, categoriesBean.getLogoUrl(), holder.img);
        if (selectList.contains(categoriesBean)) {
            holder.imgState.setVisibility(View.VISIBLE);
            holder.tvName.setTextColor(context.getResources().getColor(R.color.all_black));
            holder.view.setVisibility(View.VISIBLE);
        } else {
            holder.view.setVisibility(View.INVISIBLE);
            holder.tvName.setTextColor(context.getResources().getColor(R.color.gray_9A9B9D));
            holder.imgState.setVisibility(View.INVISIBLE);
        }
        // The listener is replaced on every bind so a recycled row toggles the category it
        // currently displays.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectList != null) {
                    if (!selectList.contains(categoriesBean)) {
                        selectList.add(categoriesBean);
                    } else {
                        selectList.remove(categoriesBean);
                    }
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img, imgState;
        TextView tvName;
        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            imgState = (ImageView) itemView.findViewById(R.id.img_state);
            view = itemView.findViewById(R.id.view);
        }
    }
}
