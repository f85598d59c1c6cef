/*
 * Shows and edits a person-info form: a name, a card type picked from a two-item list, and an ID
 * number. View setup starts the presenter, whose callbacks fill the form or toast success or
 * failure, and success also closes the host activity. Saving checks only the ID number's length
 * before handing the three values to the presenter.
 */
package com.minefen.innersect.modifypersoninfo;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.minefen.innersect.NewBaseFragment;
import com.minefen.innersect.R;
import com.minefen.innersect.mvp.model.PersonInfo;
import com.minefen.innersect.utils.Preconditions;
import com.minefen.innersect.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class ModifyPersonInfoFragment extends NewBaseFragment implements ModifyPersonInfoContract.View {

    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_certificate_type)
    TextView tvCardType;
    @BindView(R.id.et_id_number)
    EditText etCard;
    private ModifyPersonInfoContract.Presenter presenter;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_set_personinfo;
    }

    /**
     * Index 0 is the ID-card label and index 1 the passport label, matching the picker's options1.
     */
    private List cardList;
    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Needs setPresenter to have run first; start is called before cardList is built.
        presenter.start();
        cardList = new ArrayList<>();
        cardList.add("身份证");
        cardList.add("护照");
    }

    public static ModifyPersonInfoFragment newInstance() {
        Bundle args = new Bundle();
        ModifyPersonInfoFragment fragment = new ModifyPersonInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(ModifyPersonInfoContract.Presenter presenter) {
        this.presenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void showInitView(PersonInfo personInfo) {
        if (personInfo != null) {
            etUsername.setText(personInfo.getRealName());
            // Only the exact string "0" shows the ID-card label; any other value shows the
            // passport label.
            if (personInfo.getIdcardType().equals("0")) {
                tvCardType.setText("身份证");
            } else {
                tvCardType.setText("护照");
            }
            etCard.setText(personInfo.getIdcardNo());
        }
    }

    @Override
    public void showSuccess() {
        Util.showToast(context, "设置成功");
        // finish closes the host activity, so a successful save also leaves the screen.
        getActivity().finish();
    }

    @Override
    public void showError() {
        Util.showToast(context, "设置失败");
    }

    @Override
    public void showEmptyError() {
        Util.showToast(context, "您还有什么没有填写吗");
    }

    @OnClick(R.id.et_certificate_type)
    public void showCardType() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService
                (Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard so it does not cover the picker; the hide is skipped when no view has
        // focus or a window token.
        if (imm.isActive()) {
            if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null)
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        OptionsPickerView pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only the label text is kept, in tvCardType, and savePersonInfo later sends that
                // text.
                tvCardType.setText(cardList.get(options1).toString());
            }
        }).build();
        pickerView.setPicker(cardList);
        pickerView.show();
    }

    public void savePersonInfo() {
        // Only length is checked: 7 characters shows the format toast and stops, while 8 or more
        // go to the presenter whatever they are.
        if (etCard.getText().toString().length() < 8) {
            Util.showToast(context, "证件号格式不对");
        } else {
            presenter.savePersonInfo(etCard.getText().toString(),
                    tvCardType.getText().toString(), etUsername.getText().toString());
        }
    }
}
