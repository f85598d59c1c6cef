/*
 * Shows one page of a brand list in a grid and lets the user toggle brands in and out of a
 * selection. Every position the grid passes in is page-local, so getCount, getItem, getItemId and
 * getView all shift it by the page's start, Index * PagerSize, into the shared list. The selection
 * list is held here and can be read or replaced from outside. getView highlights the brands in
 * that list, and tapping a cell adds or removes its brand and redraws the grid.
 */
package com.minefen.innersect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.model.BrandInfo;
import com.minefen.innersect.utils.Util;

import java.util.ArrayList;

public class ProductGridViewAdapter extends BaseAdapter {


    /**
     * Brands currently selected; membership is tested with contains, so it relies on BrandsBean
     * equality, and a brand appears at most once because taps either add or remove it.
     */
    ArrayList<BrandInfo.BrandsBean> selectList;

    public ArrayList<BrandInfo.BrandsBean> getSelectList() {
        return selectList;
    }

    /**
     * The passed list becomes the live selection, so later taps change the caller's list object
     * directly.
     */
    public void setSelectList(ArrayList<BrandInfo.BrandsBean> selectList) {
        this.selectList = selectList;
        notifyDataSetChanged();
    }

    private Context context;
    private ArrayList<BrandInfo.BrandsBean> list;

    public ProductGridViewAdapter(Context context, ArrayList<BrandInfo.BrandsBean> list, int Index, int PagerSize) {
        this.context = context;
        this.list = list;
        this.Index = Index;
        this.PagerSize = PagerSize;
        selectList = new ArrayList<>();
    }

    public void clear() {
        // Removing the list from itself empties it in place, so a reference obtained earlier from
        // getSelectList also ends up empty.
        selectList.removeAll(selectList);
        notifyDataSetChanged();
    }

    /**
     * 用于标记当前是第几页
     */
    private int Index;

    /**
     * 用于标记一个页有多少个元素
     */
    private int PagerSize;

    @Override
    public int getCount() {
        // Pages are full except the last; with 10 brands and PagerSize 8, page 0 gives 10 > 8 so 8
        // cells, page 1 gives 10 > 16 false so 10 - 8 = 2 cells. The page start must not pass the
        // end of the list.
        return list.size() > (Index + 1) * PagerSize ? PagerSize : (list.size() - Index * PagerSize);//需要判断最后一页，当不为PagerSize的整数倍时
    }

    @Override
    public Object getItem(int position) {
        return list.get(Index * PagerSize + position);//getItem要取到当前的具体元素，需要加上当前页的起始偏移量
    }

    @Override
    public long getItemId(int position) {
        return Index * PagerSize + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_brands_gridview, parent, false);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.img = (ImageView) convertView.findViewById(R.id.img);
            viewHolder.imgState = (ImageView) convertView.findViewById(R.id.img_state);
            viewHolder.view = convertView.findViewById(R.id.view);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // Page 1 with PagerSize 8 maps grid position 0 to list index 8.
        int pos = position + Index * PagerSize;//同getItemId，是当前页的偏移量
        final BrandInfo.BrandsBean brandsBean = list.get(pos);
        viewHolder.tvName.setText(brandsBean.getName());
        Util.fillImage(context, brandsBean.getLogoUrl(), viewHolder.img);
        // Both branches set all three views, so a recycled cell never keeps the previous brand's
        // highlight.
        if (selectList.contains(brandsBean)) {
            viewHolder.imgState.setVisibility(View.VISIBLE);
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.all_black));
            viewHolder.view.setVisibility(View.VISIBLE);
        } else {
            viewHolder.view.setVisibility(View.INVISIBLE);
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.gray_9A9B9D));
            viewHolder.imgState.setVisibility(View.INVISIBLE);
        }

        // A new listener is set on every bind so a recycled cell toggles the brand it now shows,
        // not the one it was first created for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectList != null) {
                    if (selectList.contains(brandsBean)) {
                        selectList.remove(brandsBean);
                    } else {
                        selectList.add(brandsBean);
                    }
                    notifyDataSetChanged();
                }
            }
        });

        return convertView;
    }


    class ViewHolder {
        TextView tvName;
        ImageView img;
        ImageView imgState;
        View view;
    }
}
