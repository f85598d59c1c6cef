/*
 * Base for fragments: onCreateView inflates the layout named by getLayout(), binds ButterKnife
 * fields on it, then hands the view to initView; onDestroyView releases those bindings.
 */
package com.minefen.innersect.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayout(), binds it, then calls initView with the new view.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;

    abstract int getLayout();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // initView runs after binding, so bound fields are already set when subclasses use them.
        initView(view);
        return view;
    }

    protected void initView(View view) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound views so the fragment keeps no references into the destroyed view.
        unbinder.unbind();
    }
}
