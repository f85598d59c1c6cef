/*
 * A base fragment that keeps the context it was attached to. It inflates its layout, binds views
 * to the fragment, and hands off to initAllMembersView once the views exist. The binding is undone
 * when the view is destroyed, and the cleared unbinder lets the view be created again later.
 */
package com.minefen.innersect;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getContentViewId() (0 gives no view), binds it, then calls initAllMembersView.
 */
public abstract class NewBaseFragment extends Fragment {
    /**
     * Set in onAttach, so it is available in initAllMembersView and any later callback.
     */
    protected Context context;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getContentViewId();
        if (layoutId == 0) {
            // With no view there is no binding, and initAllMembersView is not called.
            return null;
        }
        View view = inflater.inflate(layoutId, container, false);
        // The result is kept so onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);
        initAllMembersView(savedInstanceState);
        return view;
    }

    public abstract int getContentViewId();

    protected abstract void initAllMembersView(Bundle savedInstanceState);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This is null when no view was made, or after an earlier unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
