/*
 * Shows a dialog fragment with an image, a text and one button, all filled from the arguments
 * Bundle that newInstance builds. A click on the button is passed to the optional OnItemListener.
 * Calling dismiss also sets the static HomeFragment.isShowCouponDialog flag back to false.
 */
package com.minefen.innersect.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.ui.fragment.HomeFragment;

/**注释：带图片、文字和按钮的对话框
 */
public class CommonDialogPic extends DialogFragment{

    ImageView img;
    TextView tvContent;
    Button btn;

    /**
     * The listener is not stored in the arguments, so it must be set again on each instance, and
     * clicks do nothing while it is null.
     */
    OnItemListener listener;

    public OnItemListener getListener() {
        return listener;
    }

    public void setListener(OnItemListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pic, container);

        // onCreateView expects arguments from newInstance; without them getArguments returns null
        // and the following reads fail.
        Bundle arguments = getArguments();

        img = view.findViewById(R.id.img);
        tvContent = view.findViewById(R.id.tv_content);
        btn = view.findViewById(R.id.btn);

        tvContent.setText(arguments.getString("content"));
        // The "img" value is used as a drawable resource id, as passed to newInstance.
        img.setImageResource(arguments.getInt("img"));
        btn.setText(arguments.getString("btnText"));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.OnClick();
                }
            }
        });

        return view;
    }

    /**
     * Put the values in the fragment's arguments, which keeps them when the system re-creates the
     * fragment; the keys here must match those read in onCreateView.
     */
    public static CommonDialogPic newInstance(int img, String content, String btnText){
        Bundle bundle = new Bundle();
        bundle.putInt("img", img);
        bundle.putString("content", content);
        bundle.putString("btnText", btnText);

        CommonDialogPic dialog = new CommonDialogPic();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The flag is reset only when this method is called.
        HomeFragment.isShowCouponDialog = false;
    }

    public interface OnItemListener{
        void OnClick();
    }
}
