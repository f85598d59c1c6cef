/*
 * Shows a new-user coupon dialog: newInstance puts a NewUserCoupon into the arguments as
 * Serializable, and onCreateView reads it back to load the head image and fill a vertical
 * RecyclerView through CouponDialogAdapter. The close image dismisses the dialog and the main
 * button forwards its click to an optional OnBtnClickListener. onCreateDialog supplies a Dialog
 * with the CouponDialog style that can be cancelled by touching outside.
 */
package com.minefen.innersect.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.minefen.innersect.R;
import com.minefen.innersect.adapter.CouponDialogAdapter;
import com.minefen.innersect.model.NewUserCoupon;
import com.minefen.innersect.utils.SpaceItemDecoration;
import com.minefen.innersect.utils.Util;

/**注释：优惠券的dialog
 */
public class CouponDialog extends DialogFragment {

    ImageView img;
    RecyclerView recyclerView;
    Button btn;

    /**
     * Held only as a field, not in the arguments, so it has to be set on each instance that is
     * shown.
     */
    OnBtnClickListener listener;

    public OnBtnClickListener getListener() {
        return listener;
    }

    public void setListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    ImageView imgClose;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_coupon, container, false);

        img = view.findViewById(R.id.img);
        recyclerView = view.findViewById(R.id.recycler_view);
        btn = view.findViewById(R.id.btn);
        imgClose = view.findViewById(R.id.img_close);

        // Dismissing through the fragment closes both the dialog and the fragment.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Bundle arguments = getArguments();
        // The key must match the one used in newInstance; arguments that did not come from
        // newInstance make this lookup fail.
        NewUserCoupon coupon = (NewUserCoupon) arguments.get("NewUserCoupon");

        Util.loadImage(getActivity(), coupon.getHeadPic(), img);

        // With three or more coupons the list gets a fixed 270 by 240 size passed through
        // Util.dip2px; with up to two it gets width 270 and keeps the height from the layout file.
        if (coupon.getCoupons().size() > 2){
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            layoutParams.width = Util.dip2px(270);
            layoutParams.height = Util.dip2px(240);
            recyclerView.setLayoutParams(layoutParams);
        }else{
            // The height is read and written back unchanged, so only the width differs from the
            // layout.
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            int height = layoutParams.height;
            layoutParams.width = Util.dip2px(270);
            layoutParams.height = height;
            recyclerView.setLayoutParams(layoutParams);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each onCreateView adds one more decoration to this freshly inflated RecyclerView, so
        // they do not pile up on one instance.
        recyclerView.addItemDecoration(new SpaceItemDecoration(30, 0));
        recyclerView.setAdapter(new CouponDialogAdapter(getActivity(), coupon.getCoupons()));

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A dialog the system re-created has lost its listener; its button then does
                // nothing.
                if (listener != null) {
                    listener.onClick();
                }
            }
        });

        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style passed here decides the dialog window's look, separate from the layout
        // content.
        Dialog dialog = new Dialog(getActivity(), R.style.CouponDialog);
        // DialogFragment later sets the view returned from onCreateView as the dialog's content,
        // replacing this layout.
        dialog.setContentView(R.layout.dialog_coupon);
        // Touching outside cancels the dialog without calling the button listener.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * The coupon travels as a Serializable so it survives in the arguments when the system
     * re-creates the fragment.
     */
    public static CouponDialog newInstance(NewUserCoupon coupon){
        Bundle bundle = new Bundle();
        bundle.putSerializable("NewUserCoupon", coupon);

        CouponDialog dialog = new CouponDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public interface OnBtnClickListener{
        void onClick();
    }
}
