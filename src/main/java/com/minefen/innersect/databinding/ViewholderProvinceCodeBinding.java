/*
 * Connects a FrameLayout row holding two text views to a DialCode value, writing its name into
 * countryView and its dial_code into dialCode. setData and invalidateAll set bits in a dirty mask
 * that is shared under the object's lock. executeBindings takes and clears that mask before
 * copying the two fields. Instances come from the static inflate or bind methods, and both paths
 * check that the root view's tag names this layout.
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
import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.mvp.model.DialCode;

public class ViewholderProvinceCodeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView countryView;
    @NonNull
    public final TextView dialCode;
    /**
     * Root FrameLayout at slot 0; it is private and receives no data.
     */
    @NonNull
    private final FrameLayout mboundView0;
    // variables
    @Nullable
    private DialCode mData;

    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Three slots are used: the root at 0, countryView at 1 and dialCode at 2. Clearing each tag
     * after capture and then calling invalidateAll leaves a full bind pending.
     */
    public ViewholderProvinceCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.countryView = (TextView) bindings[1];
        this.countryView.setTag(null);
        this.dialCode = (TextView) bindings[2];
        this.dialCode.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root so that later lookups on the view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with 0x2. That bit alone satisfies the 0x3 check in
                // executeBindings, so every view is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No nested bindings exist, so the mask is the only source of pending work.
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
            setData((DialCode) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Assigns the field first and then ORs in 0x1, so the requested rebind reads the new value.
     * Passing null makes the next pass write null text into both views.
     */
    public void setData(@Nullable DialCode Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public DialCode getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the mask in one locked step, so a setData made during the pass marks
        // new work instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String data_dial_code = null;
        java.lang.String data_name = null;
        com.minefen.innersect.mvp.model.DialCode data = mData;

        // Both dirty bits lead to the same two reads. With data null both strings stay null, which
        // is what reaches the text views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.dial_code
                    data_dial_code = data.dial_code;
                    // read data.name
                    data_name = data.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.countryView, data_name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dialCode, data_dial_code);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ViewholderProvinceCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component. DataBindingUtil then inflates into the optional
        // parent and picks the binding class from the layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderProvinceCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewholderProvinceCodeBinding)DataBindingUtil.<ViewholderProvinceCodeBinding>inflate(inflater, R.layout.viewholder_province_code, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewholderProvinceCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderProvinceCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates and wraps the result through bind.
        return bind(inflater.inflate(R.layout.viewholder_province_code, null, false), bindingComponent);
    }
    @NonNull
    public static ViewholderProvinceCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderProvinceCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails with a RuntimeException naming the actual tag when the root view was not inflated
        // from this layout, including when it has no tag.
        if (!"layout/viewholder_province_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewholderProvinceCodeBinding(bindingComponent, view);
    }
}
