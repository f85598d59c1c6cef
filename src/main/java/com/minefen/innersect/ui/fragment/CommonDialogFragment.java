/*
 * Shows a dialog whose layout, title and message come from the arguments set in newInstance.
 * onCreateView fills whichever of the two text views the layout has, and attaches click handlers
 * to the confirm and cancel views if they exist. Both handlers close the dialog and then report to
 * the ActionListener given through setActionListener, if any.
 */
package com.minefen.innersect.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minefen.innersect.R;

/**
 * A dialog from the given layout: the title goes into title_view and the message into
 * msg_view where the layout has them; confirm_view runs doAction and cancel_view cancel, each
 * then closing the dialog.
 */
public class CommonDialogFragment extends DialogFragment {
    private static final String LAYOUT = "layout";
    private static final String TITLE = "title";
    private static final String MSG = "msg";
    /**
     * Held in a plain field, not in the arguments, so it is not restored with them; while it is
     * null the buttons only close the dialog.
     */
    private ActionListener actionListener;

    public interface ActionListener {
        void doAction();

        void cancel();
    }

    public static CommonDialogFragment newInstance(int layoutId, String title) {
        // The message is null here, so setText leaves msg_view with whatever text the layout gives
        // it.
        return newInstance(layoutId, title, null);
    }

    public static CommonDialogFragment newInstance(int layoutId, String title, String msg) {
        CommonDialogFragment fragment = new CommonDialogFragment();
        Bundle args = new Bundle();
        args.putInt(LAYOUT, layoutId);
        args.putString(TITLE, title);
        args.putString(MSG, msg);
        fragment.setArguments(args);
        return fragment;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the layout id comes from the arguments set
        // by newInstance.
        View view = inflater.inflate(getArguments().getInt(LAYOUT), container, false);
        setText(view, R.id.title_view, getArguments().getString(TITLE));
        setText(view, R.id.msg_view, getArguments().getString(MSG));
        View confirm = view.findViewById(R.id.confirm_view);
        if (confirm != null) {
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dismiss() comes first, so the dialog is already closing when the listener
                    // runs.
                    dismiss();
                    if (actionListener != null) {
                        actionListener.doAction();
                    }
                }
            });
        }
        View cancel = view.findViewById(R.id.cancel_view);
        if (cancel != null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (actionListener != null) {
                        actionListener.cancel();
                    }
                }
            });
        }
        return view;
    }

    private static void setText(View root, int id, String text) {
        // Does nothing when the layout lacks the id, the view is not a TextView, or the text is
        // null.
        View view = root.findViewById(id);
        if (view instanceof TextView && text != null) {
            ((TextView) view).setText(text);
        }
    }
}
