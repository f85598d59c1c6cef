/*
 * RecyclerView adapter that builds every row from one layout and one kind of view holder, both
 * fixed in the constructor, and lets each holder bind its own item. The type constant selects the
 * holder class in onCreateViewHolder, so one adapter shows only one kind of row. addItems appends
 * items, and row clicks go to an optional BaseAdapter listener.
 */
package com.minefen.innersect.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.minefen.innersect.ui.adapter.viewholder.AddressViewHolder;
import com.minefen.innersect.ui.adapter.viewholder.BaseViewHolder;
import com.minefen.innersect.ui.adapter.viewholder.LogisticsViewHolder;
import com.minefen.innersect.ui.adapter.viewholder.OrdersDetailViewHolder;
import com.minefen.innersect.ui.adapter.viewholder.ShopCartEditViewHolder;
import com.minefen.innersect.ui.adapter.viewholder.ShopCartViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list whose rows are view holders of one kind (viewHolderType) inflated from layoutId; each
 * holder binds its item itself. A row click goes to the listener.
 */
public class CommonAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Holder kinds accepted by the constructor; any other value is only rejected when the first
     * row is created, not at construction.
     */
    public static final int SHOP_CART = 0;
    public static final int SHOP_CART_EDIT = 1;
    public static final int LOGISTICS = 3;
    public static final int ORDERS = 7;
    public static final int ADDRESS = 8;

    protected List<T> mContent = new ArrayList<>();
    /**
     * Fixed per adapter; the viewType RecyclerView passes in is ignored.
     */
    private final int mViewHolderType;
    private final int mLayoutId;
    private BaseAdapter.OnItemClickListener<T> mListener;

    public CommonAdapter(int viewHolderType, int layoutId) {
        mViewHolderType = viewHolderType;
        mLayoutId = layoutId;
    }

    public void setListener(BaseAdapter.OnItemClickListener<T> listener) {
        mListener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
        switch (mViewHolderType) {
            case LOGISTICS:
                return new LogisticsViewHolder(view);
            case ORDERS:
                return new OrdersDetailViewHolder(view);
            case SHOP_CART:
                return new ShopCartViewHolder(view);
            case SHOP_CART_EDIT:
                return new ShopCartEditViewHolder(view);
            case ADDRESS:
                return new AddressViewHolder(view);
            default:
                // An unknown type fails here with its value in the message.
                throw new IllegalArgumentException("no view holder of type " + mViewHolderType);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        final T item = mContent.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position and item captured when the row was bound.
                if (mListener != null) {
                    mListener.onItemClick(position, item);
                }
            }
        });
        // The holder is used raw, so nothing checks that its model type matches T; the type
        // constant must suit the items added.
        holder.bindViewHolder(item, position);
    }

    @Override
    public int getItemCount() {
        return mContent.size();
    }

    /**
     * Appends the items.
     */
    public void addItems(List<T> items) {
        // Appends and redraws every row.
        mContent.addAll(items);
        notifyDataSetChanged();
    }
}
