/*
 * Screen that proves ownership of the current phone number. It reads the logged-in user from
 * AccountInfo at init and shows the masked number. Button taps pass the user's country code and
 * mobile to the presenter, which sends or checks an SMS code. The presenter calls back through the
 * contract to start the resend countdown, show a toast or open ModifyPhoneNumActivity with the
 * verified code. A link switches to the password route, and it is hidden when the account has no
 * password.
 */
package com.minefen.innersect.modifyphonenumber;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.minefen.innersect.NewBaseFragment;
import com.minefen.innersect.R;
import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.mvp.model.User;
import com.minefen.innersect.utils.Preconditions;
import com.minefen.innersect.utils.Util;
import com.minefen.innersect.widget.CountDownTimerView;

public class ModifyPhoneNumByNumFragment extends NewBaseFragment implements ModifyPhoneNumByNumContract.View {

    @BindView(R.id.tv_pwd)
    TextView
            tvPwd;
    @BindView(R.id.btn_sendNum)
    Button
            btnSendNum;
    @BindView(R.id.btn_next)
    Button
            btnNext;
    @BindView(R.id.et_phoneNum)
    EditText
            etPhoneNum;
    @BindView(R.id.et_number)
    EditText
            etNumber;
    @BindView(R.id.tv_showPhone)
    TextView
            tvShowPhone;
    private ModifyPhoneNumByNumContract.Presenter presenter;
    User user;


    @Override
    public int getContentViewId() {
        return R.layout.fragment_change_phone_num;
    }

    /**
     * Keeps the Next button usable only while the code field has text: clearing the last character
     * turns it gray and unclickable. Before the first edit the button keeps whatever state the
     * layout gives it.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                setBtnNextState(true);
            } else {
                setBtnNextState(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @OnClick({R.id.btn_next, R.id.btn_sendNum, R.id.tv_pwd, R.id.tv_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // The number is always the account's stored one, not anything typed on screen, and
                // the code is sent as typed, even if empty.
                presenter.verifyMsgCode(user.countryCode, user.mobile, etNumber.getText().toString());
                break;
            case R.id.btn_sendNum:
                presenter.sendMsg(user.countryCode, user.mobile);
                break;
            case R.id.tv_pwd:
                // Switches to the password route, which ends on the same final screen with taskId
                // "byPwd".
                Util.startActivity(context, ModifyPhoneNumByPwdActivity.class);
                break;
            case R.id.tv_service:
                Util.startMoor(context);
                break;
        }
    }

    public static ModifyPhoneNumByNumFragment newInstance() {
        Bundle args = new Bundle();
        ModifyPhoneNumByNumFragment fragment = new ModifyPhoneNumByNumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // start() runs on every resume, so the presenter must be attached through setPresenter
        // before the fragment first resumes.
        presenter.start();
    }

    @Override
    public void setPresenter(ModifyPhoneNumByNumContract.Presenter presenter) {
        this.presenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Loaded here because the click handlers and showPhoneNumber dereference user.
        user = AccountInfo.getInstance().getUser();
        etNumber.addTextChangedListener(watcher);
        // Accounts without a password cannot take the password route, so its link is removed from
        // the layout.
        if (!AccountInfo.getInstance().isHasPwd()) {
            tvPwd.setVisibility(View.GONE);
        }
    }

    /**
     * setClickable(false) blocks taps while the gray background shows the disabled state.
     */
    private void setBtnNextState(boolean selected) {
        btnNext.setClickable(selected);
        if (selected == true) {
            btnNext.setBackgroundColor(getResources().getColor(R.color.all_black));
        } else {
            btnNext.setBackgroundColor(getResources().getColor(R.color.gray_9A9B9D));
        }
    }

    @Override
    public void changeBtnMsgState() {
        // Counts down 60 * 1000 = 60000 ms in 1000 ms ticks on the send button, which gives 60
        // ticks. A new timer is made on each call.
        CountDownTimerView timer = new CountDownTimerView(btnSendNum, 60 * 1000, 1000);
        timer.start();
    }

    @Override
    public void showPhoneNumber() {
        String code = user.countryCode;
        // Only a masked form of the mobile is shown next to the country code.
        String num = Util.protectPhoneNum(user.mobile);
        tvShowPhone.setText("我们将发送验证码至当前手机号：" + code + "  " + num);
    }

    @Override
    public void showMsgSend() {
        Toast.makeText(context, "验证码已发送", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showModifyPage(String code) {
        // The extras match what ModifyPhoneNumActivity reads: taskId "byNum" makes it take the
        // code from the "byNum" extra.
        Intent intent = new Intent(context, ModifyPhoneNumActivity.class);
        intent.putExtra("taskId", "byNum");
        intent.putExtra("byNum", code);
        startActivity(intent);
    }
}
