/*
 * Binds one refund-history row to a RefundItem, filling eight views under a RelativeLayout root
 * with the item's type, state text, thumbnail, SKU name, quantity, colour, size and apply time.
 * Two further views, the top bar and the name container, are captured for callers but receive no
 * data. setData and invalidateAll set bits in a lock-guarded dirty mask, and executeBindings takes
 * and clears that mask before reading all eight fields at once. Instances come from the static
 * inflate and bind methods, and bind refuses a root whose tag does not name this layout.
 */
package com.minefen.innersect.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.mvp.model.RefundItem;

public class ViewholderRefundHistoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView colorView;
    @NonNull
    public final ImageView iconView;
    /**
     * Root layout at slot 0; it is private and gets no data.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Found through the id table rather than a binding tag, so the constructor leaves its tag
     * alone; no data is bound to it.
     */
    @NonNull
    public final LinearLayout nameContainer;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView quantityView;
    @NonNull
    public final TextView sizeView;
    @NonNull
    public final TextView stateView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView titleView;
    /**
     * Also found by id; it is exposed to callers but is never written by executeBindings.
     */
    @NonNull
    public final FrameLayout topBar;
    // variables
    @Nullable
    private RefundItem mData;

    // dirty flag
    private  long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.top_bar, 9);
        sViewsWithIds.put(R.id.name_container, 10);
    }

    /**
     * Eleven slots are used: nine tagged views at 0 to 8 plus the two views found by id at 9 and
     * 10. Only the tagged views have their tags cleared.
     */
    public ViewholderRefundHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.colorView = (TextView) bindings[6];
        this.colorView.setTag(null);
        this.iconView = (ImageView) bindings[3];
        this.iconView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameContainer = (LinearLayout) bindings[10];
        this.nameView = (TextView) bindings[4];
        this.nameView.setTag(null);
        this.quantityView = (TextView) bindings[5];
        this.quantityView.setTag(null);
        this.sizeView = (TextView) bindings[7];
        this.sizeView.setTag(null);
        this.stateView = (TextView) bindings[2];
        this.stateView.setTag(null);
        this.timeView = (TextView) bindings[8];
        this.timeView.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.topBar = (FrameLayout) bindings[9];
        // Ties this binding to the root view for later lookup.
        setRootTag(root);
        // Schedules the first full bind, so every text view is written once even before setData is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, which passes the 0x3 test in executeBindings on its own; an
                // earlier 0x1 bit is not needed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included layouts are tracked, so a non-zero mask is the only pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setData((RefundItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the item before marking bit 0x1, so the rebind sees it. A null item makes the next
     * pass write null into all seven text views.
     */
    public void setData(@Nullable RefundItem Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public RefundItem getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the mask in one locked step. For example, a setData made after this
        // point leaves 0x1 set and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String data_skuName = null;
        java.lang.String data_skuSize = null;
        java.lang.String data_quantity = null;
        java.lang.String data_applyTime = null;
        java.lang.String data_skuThumbnail = null;
        com.minefen.innersect.mvp.model.RefundItem data = mData;
        java.lang.String data_sdesc = null;
        java.lang.String data_type = null;
        java.lang.String data_skuColor = null;

        // Both bits trigger the same eight reads. Four of them go through getters (getQuantity,
        // getApplyTime, getType) and the rest read fields directly. With a null item all eight
        // stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.skuName
                    data_skuName = data.skuName;
                    // read data.skuSize
                    data_skuSize = data.skuSize;
                    // read data.getQuantity()
                    data_quantity = data.getQuantity();
                    // read data.getApplyTime()
                    data_applyTime = data.getApplyTime();
                    // read data.skuThumbnail
                    data_skuThumbnail = data.skuThumbnail;
                    // read data.sdesc
                    data_sdesc = data.sdesc;
                    // read data.getType()
                    data_type = data.getType();
                    // read data.skuColor
                    data_skuColor = data.skuColor;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.colorView, data_skuColor);
            // The thumbnail string is passed as is, including null when there is no item.
            com.minefen.innersect.utils.BindingUtils.loadImage(this.iconView, data_skuThumbnail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, data_skuName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.quantityView, data_quantity);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sizeView, data_skuSize);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stateView, data_sdesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, data_applyTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, data_type);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ViewholderRefundHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. The four-argument overload delegates to DataBindingUtil,
        // which chooses the binding class from the layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderRefundHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewholderRefundHistoryBinding)DataBindingUtil.<ViewholderRefundHistoryBinding>inflate(inflater, R.layout.viewholder_refund_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewholderRefundHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderRefundHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the result through bind, so the tag check applies to
        // this path too.
        return bind(inflater.inflate(R.layout.viewholder_refund_history, null, false), bindingComponent);
    }
    @NonNull
    public static ViewholderRefundHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderRefundHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout, or one with no tag, fails here with a RuntimeException
        // that shows the tag actually found.
        if (!"layout/viewholder_refund_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewholderRefundHistoryBinding(bindingComponent, view);
    }
}
