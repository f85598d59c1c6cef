/*
 * A base screen that sets its layout, binds its annotated views, and then calls
 * initAllMembersView. The binding is undone in onDestroy.
 */
package com.minefen.innersect;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the layout, binds its views, then lets the screen set itself up.
 */
public abstract class NewBaseActivity extends AppCompatActivity {
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        // Binding comes after setContentView, so the views exist when it runs.
        unbinder = ButterKnife.bind(this);
        // Runs after binding, so the subclass can use its bound fields here.
        initAllMembersView(savedInstanceState);
    }

    public abstract int getContentViewId();

    protected abstract void initAllMembersView(Bundle savedInstanceState);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound view references when the screen is destroyed.
        unbinder.unbind();
    }
}
