/*
 * Gives screens a shared title bar over a content area. onCreate sets the layout, fills the title
 * and the right-hand action from the subclass's methods, wires the back and action taps, and then
 * calls init. Subclasses therefore place their content in init, after the bar is ready.
 */
package com.minefen.innersect;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

/**
 * A title bar (back, title, a right-hand action that calls doNext) over contentFrame, where the
 * screen puts its fragment in init.
 */
public abstract class BaseTitleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_title);
        ((TextView) findViewById(R.id.tv_title)).setText(setTitle());
        TextView right = findViewById(R.id.tv_right);
        right.setText(setRightText());
        // Expects a View visibility constant such as View.GONE for screens without an action.
        right.setVisibility(setRightVisibility());
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doNext();
            }
        });
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button behaves like the system back key.
                onBackPressed();
            }
        });
        // This runs last, so init can rely on the bar and the listeners already being set.
        init();
    }

    protected abstract int setRightVisibility();

    protected abstract void doNext();

    public abstract String setTitle();

    public abstract String setRightText();

    public abstract void init();
}
