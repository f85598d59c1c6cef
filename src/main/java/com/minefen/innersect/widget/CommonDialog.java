/*
 * A DialogFragment that shows a title, a message and one button, all of their texts read from its
 * arguments. A click on the button is passed to the listener if one is set; the dialog does not
 * close itself.
 */
package com.minefen.innersect.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minefen.innersect.R;

/**
 * A message with a title and one button; the button calls the listener.
 */
public class CommonDialog extends DialogFragment {
    private OnItemListener listener;

    public interface OnItemListener {
        void OnClick();
    }

    /**
     * Stores the texts in the fragment arguments, which onCreateView reads back, so the dialog
     * must be created through this method.
     */
    public static CommonDialog newInstance(String title, String content, String button) {
        CommonDialog dialog = new CommonDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        args.putString("button", button);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * The listener lives only in this field, not in the arguments, so a dialog the system
     * re-creates has none until it is set again, and clicks then do nothing.
     */
    public void setListener(OnItemListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_common, container, false);
        ((TextView) view.findViewById(R.id.title_view)).setText(getArguments().getString("title"));
        ((TextView) view.findViewById(R.id.msg_view)).setText(getArguments().getString("content"));
        TextView button = view.findViewById(R.id.confirm_view);
        button.setText(getArguments().getString("button"));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnClick();
                }
            }
        });
        return view;
    }
}
