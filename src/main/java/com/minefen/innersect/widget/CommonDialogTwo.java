/*
 * A DialogFragment with a title, a message, and a negative and a positive button, all texts read
 * from its arguments. Each button calls its own listener method when a listener is set. Nothing
 * here dismisses the dialog, so closing it is left to the listener.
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
 * A message with a title and two buttons; each button calls the listener, which closes the dialog.
 */
public class CommonDialogTwo extends DialogFragment {
    private OnItemListener listener;

    public interface OnItemListener {
        void OnPositiveClick();

        void onNegativeClick();
    }

    /**
     * onCreateView reads back the keys title, content, negative and positive, so build the dialog
     * only through this method.
     */
    public static CommonDialogTwo newInstance(String title, String content, String negativeText, String positiveText) {
        CommonDialogTwo dialog = new CommonDialogTwo();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        args.putString("negative", negativeText);
        args.putString("positive", positiveText);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Kept only in this field, so it is absent after the fragment is re-created and clicks then do
     * nothing.
     */
    public void setListener(OnItemListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // dialog_subtitle must contain title_view, msg_view, cancel_view and confirm_view.
        View view = inflater.inflate(R.layout.dialog_subtitle, container, false);
        ((TextView) view.findViewById(R.id.title_view)).setText(getArguments().getString("title"));
        ((TextView) view.findViewById(R.id.msg_view)).setText(getArguments().getString("content"));
        // cancel_view carries the negative text and action, and confirm_view carries the positive
        // ones.
        TextView negative = view.findViewById(R.id.cancel_view);
        negative.setText(getArguments().getString("negative"));
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNegativeClick();
                }
            }
        });
        TextView positive = view.findViewById(R.id.confirm_view);
        positive.setText(getArguments().getString("positive"));
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnPositiveClick();
                }
            }
        });
        return view;
    }
}
