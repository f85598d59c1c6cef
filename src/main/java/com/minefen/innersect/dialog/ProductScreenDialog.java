/*
 * Shows a bottom-anchored dialog where the user picks brands and categories to filter by.
 * newInstance stores both lists in the arguments, and onCreateView reads them back. It splits the
 * brands into pages of pagerSize, each page a GridView in a ViewPager with dot indicators, and
 * shows the categories in a four-column RecyclerView. Selections set on the fragment before its
 * view is created are applied only in onCreateView. Reset clears every adapter; the confirm button
 * passes the category adapter and the per-page brand adapters to the listener, so the caller reads
 * the selections from them.
 */
package com.minefen.innersect.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.minefen.innersect.R;
import com.minefen.innersect.adapter.ProductGridViewAdapter;
import com.minefen.innersect.adapter.ProductScreenRecycleVIewAdapter;
import com.minefen.innersect.adapter.ProductScreenViewPagerAdapter;
import com.minefen.innersect.model.BrandInfo;
import com.minefen.innersect.utils.Util;

import java.util.ArrayList;

public class ProductScreenDialog extends DialogFragment {


    ArrayList<View> pageList;
    /**
     * Number of brands per page; each page adapter receives it together with its page index.
     */
    int pagerSize = 8;
    /**
     * Dot indicators, one per page; created only when there is more than one page.
     */
    private ImageView[] ivPoints;
    OnBtnClickListener onBtnClickListener;
    /**
     * One brand selection list per page, in page order; restored only when its size equals the
     * page count.
     */
    ArrayList<ArrayList<BrandInfo.BrandsBean>> bidsSelectList;
    ArrayList<BrandInfo.CategoriesBean> cidSelectList;
    /**
     * Brand page adapters in page order, at the same index as their page in pageList.
     */
    ArrayList<ProductGridViewAdapter> adapterList;

    public void setCidSelectList(ArrayList<BrandInfo.CategoriesBean> cidSelectList) {
        this.cidSelectList = cidSelectList;
    }

    public OnBtnClickListener getOnBtnClickListener() {
        return onBtnClickListener;
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    public ArrayList<ArrayList<BrandInfo.BrandsBean>> getBidsSelectList() {
        return bidsSelectList;
    }

    public void setBidsSelectList(ArrayList<ArrayList<BrandInfo.BrandsBean>> bidsSelectList) {
        this.bidsSelectList = bidsSelectList;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Both lists are rebuilt each time the view is created, so pages from an earlier view are
        // not carried over.
        pageList = new ArrayList<>();
        adapterList = new ArrayList<>();
        Bundle args = getArguments();
        ArrayList<BrandInfo.BrandsBean> brandsBeanList = (ArrayList<BrandInfo.BrandsBean>) args.getSerializable("brands");
        ArrayList<BrandInfo.CategoriesBean> categoriesBeanList = (ArrayList<BrandInfo.CategoriesBean>) args.getSerializable("categories");
        View view = inflater.inflate(R.layout.dialog_screen, container, false);
        view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        LinearLayout group = (LinearLayout) view.findViewById(R.id.points);

        // Rounds up so a partial last page still gets a page: 17 brands give 17 / 8 = 2.125, which
        // becomes 3 pages. An empty brand list gives 0 pages, an empty pager and hidden dots.
        int totalPage = (int) Math.ceil(brandsBeanList.size() * 1.0 / pagerSize);

        for (int i = 0; i < totalPage; i++) {

            GridView gridView = (GridView) View.inflate(getActivity(), R.layout.item_brands_screen, null);
            // Every page adapter receives the whole brand list plus its page index and the page
            // size, not a sub-list.
            ProductGridViewAdapter adapter = new ProductGridViewAdapter(getActivity(), brandsBeanList, i, pagerSize);
            gridView.setAdapter(adapter);
            adapterList.add(adapter);
            pageList.add(gridView);
        }

        viewPager.setAdapter(new ProductScreenViewPagerAdapter(pageList));

        if (totalPage > 1) {
            group.setVisibility(View.VISIBLE);
            // The first dot starts selected to match the pager's initial page 0.
            ivPoints = new ImageView[totalPage];
            for (int i = 0; i < totalPage; i++) {
                ivPoints[i] = new ImageView(getActivity());
                if (i == 0) {
                    ivPoints[i].setImageResource(R.drawable.icon_select_point);
                } else {
                    ivPoints[i].setImageResource(R.drawable.icon_unselect_point);
                }
                // setPadding takes pixels, so the gap is 8 px whatever the screen density.
                ivPoints[i].setPadding(8, 0, 0, 0);
                group.addView(ivPoints[i]);
            }
            viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Repaints every dot on each page change, so only the dot at position shows as
                    // selected.
                    for (int i = 0; i < totalPage; i++) {
                        if (i == position) {
                            ivPoints[i].setImageResource(R.drawable.icon_select_point);
                        } else {
                            ivPoints[i].setImageResource(R.drawable.icon_unselect_point);
                        }
                    }
                    super.onPageSelected(position);
                }
            });
        } else {
            group.setVisibility(View.GONE);
        }
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        // Four categories per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        ProductScreenRecycleVIewAdapter adapter = new ProductScreenRecycleVIewAdapter(categoriesBeanList, getActivity());
        recyclerView.setAdapter(adapter);
        // Nested scrolling is turned off, so the category list does not scroll on its own.
        recyclerView.setNestedScrollingEnabled(false);

//        初始化选中项
        if (cidSelectList != null && cidSelectList.size() > 0) {
            adapter.setSelectList(cidSelectList);
            adapter.notifyDataSetChanged();
        }

        // If the brand list now splits into a different number of pages than the stored
        // selections, the stored brand selections are ignored.
        if (bidsSelectList != null && bidsSelectList.size() == totalPage) {
            for (int i = 0; i < totalPage; i++) {
                adapterList.get(i).setSelectList(bidsSelectList.get(i));
                adapter.notifyDataSetChanged();
            }
        }


        Button btn = (Button) view.findViewById(R.id.btn);
        Button btnReset = (Button) view.findViewById(R.id.btn_reset);

        // Reset clears the brand pages and the categories but leaves the dialog open.
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (ProductGridViewAdapter ad : adapterList) {
                    ad.clear();
                }
                adapter.clear();
            }
        });

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onBtnClickListener is not null-checked, so it must be set before the user taps
                // confirm.
                onBtnClickListener.onClick(adapter, adapterList);
            }
        });

        return view;
    }

    /**
     * The lists go in as Serializable under "brands" and "categories", the keys onCreateView reads
     * back.
     */
    public static ProductScreenDialog newInstance(ArrayList<BrandInfo.BrandsBean> brandsBeanList, ArrayList<BrandInfo.CategoriesBean> categoriesBeanList) {
        Bundle args = new Bundle();
        args.putSerializable("brands", brandsBeanList);
        args.putSerializable("categories", categoriesBeanList);
        ProductScreenDialog fragment = new ProductScreenDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Anchors the dialog to the bottom at full width. The height is set to 490dp when the
        // window's height is MATCH_PARENT, WRAP_CONTENT, or at least 490dp in pixels; a smaller
        // explicit height is kept.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_draw_lots_size);
        dialog.setCanceledOnTouchOutside(true);

        //获得dialog的window窗口
        Window window = dialog.getWindow();
        //设置dialog在屏幕底部
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        //设置dialog宽度为屏幕的宽度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置dialog高度，最高不超过490dp
        if (lp.height == WindowManager.LayoutParams.MATCH_PARENT || lp.height == WindowManager.LayoutParams.WRAP_CONTENT
                || lp.height >= Util.dip2px(490)) {
            lp.height = Util.dip2px(490);
        }
        window.setAttributes(lp);
        return dialog;
    }

    /**
     * Receives the adapters rather than the selected values, so the caller reads each selection
     * from them.
     */
    public interface OnBtnClickListener {
        void onClick(ProductScreenRecycleVIewAdapter adapter, ArrayList<ProductGridViewAdapter> adapterList);
    }
}
