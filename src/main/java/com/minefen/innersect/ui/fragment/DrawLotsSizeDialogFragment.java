/*
 * Shows a dialog anchored to the bottom that lists draw-lot sizes in a wrapping flex grid and lets
 * the user pick one before submitting. newInstance packs the size list and person info into the
 * arguments bundle, and onCreateView reads them back, builds the list and sets the submit button
 * from the person info. Picking a size stores its id in sureItemId and restyles submit by that
 * size's full flag. The save button then hands sureItemId to the listener given through
 * setOnBtnClickListener, close dismisses, and the user-info button opens the profile edit screen.
 */
package com.minefen.innersect.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.minefen.innersect.R;
import com.minefen.innersect.modifypersoninfo.ModifyPersonInfoActivity;
import com.minefen.innersect.mvp.model.DrawLotSize;
import com.minefen.innersect.mvp.model.PersonInfo;
import com.minefen.innersect.ui.adapter.DrawLotsSizeAdapter;
import com.minefen.innersect.utils.Util;

import java.util.ArrayList;

/**
 * @Description  抽签选择尺码确认
 */
public class DrawLotsSizeDialogFragment extends DialogFragment {
    ImageButton btnClose;
    Button btnUserInfo;
    Button btnCommit;
    /**
     * Id of the size last tapped; it stays null until a size is picked, so a save before any pick
     * passes null to the listener.
     */
    String sureItemId;
    TextView tvSize;


    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    /**
     * Receives the chosen size id when save is tapped; if it is never set, save does nothing.
     */
    OnBtnClickListener onBtnClickListener;


    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_close:
                    DrawLotsSizeDialogFragment.this.dismiss();
                    break;
                case R.id.btn_userinfo:
                    // The dialog stays open while the profile screen is shown.
                    Util.startActivity(getContext(), ModifyPersonInfoActivity.class);
                    break;
                case R.id.btn_save:
                    if (onBtnClickListener!=null){
                        onBtnClickListener.onClick(sureItemId);
                    }
                    break;

            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_draw_lots_size, container);
        btnClose = view.findViewById(R.id.btn_close);
        btnUserInfo = view.findViewById(R.id.btn_userinfo);
        btnCommit = view.findViewById(R.id.btn_save);
        tvSize = view.findViewById(R.id.tv_chooseSize);
        btnClose.setOnClickListener(listener);
        btnUserInfo.setOnClickListener(listener);
        btnCommit.setOnClickListener(listener);

        //获取size
        ArrayList<DrawLotSize> items = (ArrayList<DrawLotSize>) getArguments().get("size");
        PersonInfo personInfo = (PersonInfo) getArguments().get("personInfo");
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getActivity());
//flexDirection 可以为 row（横向显示），row_reverse（反向横向显示），column（纵向显示），column_reverse（反向纵向显示），较为常用的是 row 和 column。
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
//justifyContent 是子控件在 flex 容器上的对齐方式
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView.setLayoutManager(layoutManager);
        // With an empty size list no adapter is set, so the grid stays blank and sureItemId stays
        // null.
        if (!items.isEmpty()) {
            final DrawLotsSizeAdapter drawLotsSizeAdapter = new DrawLotsSizeAdapter(items, getContext());
            drawLotsSizeAdapter.setOnItemClickListener(new DrawLotsSizeAdapter.OnItemClickListener() {
                @Override
                public void OnItemClick(int pos, String itemId, String size) {
                    // Passes the tapped position to the adapter and refreshes every row, so each
                    // row redraws against the new selection.
                    drawLotsSizeAdapter.setSelected(pos);
                    drawLotsSizeAdapter.notifyDataSetChanged();
                    tvSize.setText("选择尺码：" + size);
                    sureItemId = itemId;
                    //设置提交按钮
                    for (DrawLotSize it : items) {
                        if (it.getId() == itemId) {
                            //满员
                            if (it.isFull()) {
                                btnCommit.setClickable(false);
                                btnCommit.setText("名额已满");
                                btnCommit.setTextColor(getResources().getColor(R.color.all_white));
                                btnCommit.setBackgroundColor(getResources().getColor(R.color.gray_FF9A9B9D));
                            } else {
                                btnCommit.setClickable(true);
                                btnCommit.setText("提交登记信息");
                                btnCommit.setTextColor(getResources().getColor(R.color.all_black));
                                btnCommit.setBackgroundColor(getResources().getColor(R.color.yellow_FFF8E638));
                            }
                        }
                    }
                }
            });
            recyclerView.setAdapter(drawLotsSizeAdapter);
        }
        //设置登记信息
        if (personInfo != null) {
            btnUserInfo.setText(Util.protectName(personInfo.getRealName()) + "    " + Util.protectIdCord(personInfo.getIdcardNo()));
            btnCommit.setClickable(true);
            btnCommit.setBackgroundColor(getResources().getColor(R.color.yellow_F8E638));
            btnCommit.setTextColor(getResources().getColor(R.color.all_black));
        }else {
            btnCommit.setClickable(false);
        }
        return view;
    }

    //必须使用静态方法带入数据
    public static DrawLotsSizeDialogFragment newInstance(ArrayList<DrawLotSize> size, PersonInfo personInfo) {
        Bundle args = new Bundle();
        DrawLotsSizeDialogFragment fragment = new DrawLotsSizeDialogFragment();
        // putSerializable requires that both the list and PersonInfo are Serializable.
        args.putSerializable("size", size);
        args.putSerializable("personInfo", personInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds the window with the BottomDialog style and no title; DialogFragment later sets
        // the view returned by onCreateView as the content.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_draw_lots_size);
        //点击Dialog外部消失
        dialog.setCanceledOnTouchOutside(true);
        //获取Windows 窗口对象
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Bottom gravity with MATCH_PARENT width spans the dialog across the bottom of the screen.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Callback for the save button; it receives the selected size id, or null if none was picked.
     */
    public interface OnBtnClickListener {
        void onClick(String itemId);
    }
}
