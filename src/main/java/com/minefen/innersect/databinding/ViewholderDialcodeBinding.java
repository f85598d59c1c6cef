/*
 * Binds one DialCode to the viewholder_dialcode row, a FrameLayout root holding a country TextView
 * and a dial-code TextView. Setting data or invalidating records a dirty bit and asks for a
 * rebind. The later executeBindings pass takes and clears those bits under the object's lock and
 * writes the country name and dial code into the text views. Both bind paths verify the root
 * view's layout tag before a binding is built.
 */
package com.minefen.innersect.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.minefen.innersect.R;
import com.minefen.innersect.mvp.model.DialCode;

public class ViewholderDialcodeBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.TextView countryView;
    @NonNull
    public final android.widget.TextView dialCode;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    @Nullable
    private DialCode mData;

    /**
     * Two dirty bits are used: 0x1 when data is set and 0x2 when everything is invalidated. The
     * initial -1 has all bits set until the constructor's invalidateAll overwrites it with 0x2.
     */
    private long mDirtyFlags = -1L;
    public ViewholderDialcodeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The mapping yields three views: the root frame at index 0, the country text at 1 and the
        // dial code at 2. Their layout tags are then cleared, and setRootTag marks the root as
        // owned by this binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.countryView = (android.widget.TextView) bindings[1];
        this.countryView.setTag(null);
        this.dialCode = (android.widget.TextView) bindings[2];
        this.dialCode.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending data bit, which costs nothing because 0x2
                // alone satisfies the 0x3 check and rewrites both views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * ID 1 is the only variable this binding takes. Other IDs give false and change nothing, and
     * an object that is not a DialCode fails the cast.
     */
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
        // Reading and zeroing the flags together under the lock means a concurrent setData keeps
        // its bit for the following pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String DataDialCode = null;
        com.minefen.innersect.mvp.model.DialCode Data = mData;
        java.lang.String DataDisplayCountry = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // If no DialCode is set, both strings stay null and the two text views end up
                // empty.
                if (Data != null) {
                    // read Data.dial_code
                    DataDialCode = Data.dial_code;
                    // read Data.displayCountry
                    DataDisplayCountry = Data.getDisplayCountry();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.countryView, DataDisplayCountry);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dialCode, DataDialCode);
        }
    }
    @NonNull
    public static ViewholderDialcodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderDialcodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewholderDialcodeBinding>inflate(inflater, R.layout.viewholder_dialcode, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewholderDialcodeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderDialcodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.viewholder_dialcode, null, false), bindingComponent);
    }
    @NonNull
    public static ViewholderDialcodeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderDialcodeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from a different layout has a different tag and throws here.
        // viewholder_country_code is one such layout.
        if (!"layout/viewholder_dialcode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewholderDialcodeBinding(bindingComponent, view);
    }
}
