/*
 * Connects one lottery card layout to a LotteryInfo value. The constructor resolves the card and
 * its five child views from the inflated tree. setData stores the value and marks it dirty, and
 * executeBindings later copies the value's fields into the views. A bit mask shared under the
 * object's lock records what must be rebound: setData sets 0x1, invalidateAll sets 0x2, and
 * executeBindings reads and clears both in one step. Instances come from the static inflate and
 * bind methods; bind rejects any view whose root tag does not name this layout.
 */
package com.minefen.innersect.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.mvp.model.LotteryInfo;

public class ViewholderLotteryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final ImageView iconView;
    /**
     * Root card, held at slot 0 of the bindings array; it is private and only has its tag cleared.
     */
    @NonNull
    private final CardView mboundView0;
    /**
     * Kept private and written only by executeBindings: this view takes its visibility from
     * getStatus, and mboundView5 takes both its visibility and its image from showIndicator and
     * getResId.
     */
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    public final TextView titleView;
    // variables
    @Nullable
    private LotteryInfo mData;

    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * The slot count of 6 covers the root card at index 0 and the five views at indexes 1 to 5.
     * Each tag is cleared once its view is captured, and the final invalidateAll schedules the
     * first full bind.
     */
    public ViewholderLotteryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.dateView = (TextView) bindings[3];
        this.dateView.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        // Attaches this binding to the root view so that later lookups on that view return this
        // instance.
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x2, so the first bind pass writes every view
        // even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x2 alone already passes the 0x3 test in
                // executeBindings, so a pending 0x1 bit adds nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included layouts there is nothing else to check; any set bit means a rebind
            // is still owed.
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
            setData((LotteryInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the value before setting bit 0x1 so the rebind that follows sees it. Null is allowed,
     * and the next pass then writes default values into every view.
     */
    public void setData(@Nullable LotteryInfo Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public LotteryInfo getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock. A setData that arrives during this pass then
        // sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int data_resId = 0;
        java.lang.String data_time = null;
        java.lang.String data_imgUrl = null;
        java.lang.String data_title = null;
        com.minefen.innersect.mvp.model.LotteryInfo data = mData;
        int data_showIndicator = 0;
        int data_status = 0;

        // Either bit, 0x1 from setData or 0x2 from invalidateAll, leads to the same reads. When
        // data is null the locals keep their defaults: null strings and 0 for the three ints.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.time
                    data_time = data.getTime();
                    // read data.imgUrl
                    data_imgUrl = data.imgUrl;
                    // read data.getResId()
                    data_resId = data.getResId();
                    // read data.title
                    data_title = data.title;
                    // read data.showIndicator()
                    data_showIndicator = data.showIndicator();
                    // read data.getStatus()
                    data_status = data.getStatus();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, data_time);
            com.minefen.innersect.utils.BindingUtils.loadImage(this.iconView, data_imgUrl);
            // The status int goes straight to setVisibility. With null data it is 0, which equals
            // View.VISIBLE, so the view is shown.
            this.mboundView4.setVisibility(data_status);
            this.mboundView5.setVisibility(data_showIndicator);
            com.minefen.innersect.utils.BindingUtils.setImageViewResource(this.mboundView5, data_resId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, data_title);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ViewholderLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default component. The four-argument form delegates to
        // DataBindingUtil, which finds the binding class from the layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewholderLotteryBinding)DataBindingUtil.<ViewholderLotteryBinding>inflate(inflater, R.layout.viewholder_lottery, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewholderLotteryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent view and then hands the result to bind, so the tag check below
        // still applies.
        return bind(inflater.inflate(R.layout.viewholder_lottery, null, false), bindingComponent);
    }
    @NonNull
    public static ViewholderLotteryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderLotteryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's tag string. A view inflated from any other layout,
        // or one with no tag, raises a RuntimeException that reports the tag it found.
        if (!"layout/viewholder_lottery_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewholderLotteryBinding(bindingComponent, view);
    }
}
