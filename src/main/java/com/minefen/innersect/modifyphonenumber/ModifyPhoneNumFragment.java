/*
 * Lets the user bind a new phone number by picking a dial code, requesting an SMS code and then
 * submitting that code. The dial-code label opens DialCodeActivity for a result, and the send
 * button validates the input before calling presenter.sendMsg. The finish button picks one of two
 * presenter.modifyPhoneNumber overloads based on the taskId argument. The presenter reports back
 * through the View callbacks; on success the new number and dial code are written to the stored
 * AccountInfo user. newInstance must supply the arguments, because initAllMembersView and the
 * submit step both read them.
 */
package com.minefen.innersect.modifyphonenumber;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.minefen.innersect.NewBaseFragment;
import com.minefen.innersect.R;
import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.mvp.model.User;
import com.minefen.innersect.ui.activity.AccountActivity;
import com.minefen.innersect.ui.activity.DialCodeActivity;
import com.minefen.innersect.utils.Preconditions;
import com.minefen.innersect.utils.Util;
import com.minefen.innersect.widget.CommonDialog;
import com.minefen.innersect.widget.CountDownTimerView;

/**
 * 更改手机号码的界面
 * 输入新手机号码并发送验证
 */

public class ModifyPhoneNumFragment extends NewBaseFragment implements ModifyPhoneNumContract.View {

    /**
     * Read from the arguments in initAllMembersView; the finish button compares it with byNum to
     * choose which request to send.
     */
    String taskId;
    @BindView(R.id.tv_chooseNum)
    TextView tvCountryCode;
    @BindView(R.id.et_phoneNum)
    EditText etPhoneNum;
    @BindView(R.id.btn_sendNum)
    Button btnSend;
    @BindView(R.id.tv_NoMsg)
    TextView tvNoMsg;
    @BindView(R.id.tv_showPhone)
    TextView tvShowInfo;
    @BindView(R.id.et_number)
    EditText etCode;
    @BindView(R.id.tv_pwd)
    TextView tvPwd;
    @BindView(R.id.btn_next)
    Button btnDo;
    @BindView(R.id.tv_service)
    TextView tvService;

    User user;

    /**
     * When taskId equals this value, the submit also sends the user's current dial code and
     * number.
     */
    private final String byNum = "byNum";
    private final String byPwd = "byPwd";

    private ModifyPhoneNumContract.Presenter presenter;

    @OnClick({R.id.tv_chooseNum, R.id.btn_next, R.id.btn_sendNum})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sendNum:
                judgePhoneNum();
                break;
            case R.id.btn_next:
                // The byNum path sends the new dial code and number, the stored user's old dial
                // code and mobile, the "code" argument and the typed verification code; the other
                // path leaves out the old number.
                if (taskId.equals(byNum)) {
                    presenter.modifyPhoneNumber(tvCountryCode.getText().toString(),
                            etPhoneNum.getText().toString(), user.countryCode,
                            user.mobile, getArguments().getString("code"), etCode.getText().toString());
                } else {
                    presenter.modifyPhoneNumber(tvCountryCode.getText().toString(), etPhoneNum.getText().toString(),
                            getArguments().getString("code"), etCode.getText().toString());
                }
                break;
            case R.id.tv_chooseNum:
                Intent intent = new Intent(getContext(), DialCodeActivity.class);
                // Request code 1; onActivityResult checks only the result code, not this value.
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, and a missing "code_key" extra leaves the current dial code
        // as it is.
        if (resultCode == Activity.RESULT_OK) {
            String code = data.getStringExtra("code_key");
            if (code != null) {
                tvCountryCode.setText(code);
            }
        }
    }

    /**
     * An empty number is rejected first, then Util.isMobileNO checks the number against the chosen
     * dial code; presenter.sendMsg is reached only when both checks pass.
     */
    private void judgePhoneNum() {
        String mobile = etPhoneNum.getText().toString();
        String code = tvCountryCode.getText().toString();
        if (etPhoneNum.getText().toString().isEmpty()) {
            Util.showToast(context, "手机号不能为空");
        } else if (!Util.isMobileNO(code, mobile)) {
            Util.showToast(context, "手机格式不对");
        } else {
            presenter.sendMsg(code, mobile);
        }
    }

    /**
     * Both values go into the argument Bundle: taskId is read in initAllMembersView and "code" is
     * read again at each submit.
     */
    public static ModifyPhoneNumFragment newInstance(String taskId, String code) {
        Bundle args = new Bundle();
        args.putString("taskId", taskId);
        args.putString("code", code);
        ModifyPhoneNumFragment fragment = new ModifyPhoneNumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(ModifyPhoneNumContract.Presenter presenter) {
        // A null presenter is rejected here, so later presenter calls can rely on the field being
        // set.
        this.presenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void changeBtnMsgState() {
        //修改发送短信的按钮的状态
        CountDownTimerView countDownTimerView = new CountDownTimerView(btnSend, 60000, 1000);
        countDownTimerView.start();
    }

    @Override
    public void showDiologSuccess() {
        //设置成功后跳转
        CommonDialog commonDialog = CommonDialog.newInstance("设置成功", "你可以使用新手机号登陆", "完成");
        commonDialog.setListener(new CommonDialog.OnItemListener() {
            @Override
            public void OnClick() {
                commonDialog.dismiss();
                startActivity(new Intent(context, AccountActivity.class));

            }
        });
        commonDialog.show(getChildFragmentManager(), "tag");
        //保存新消息
        User user = AccountInfo.getInstance().getUser();
        user.mobile = etPhoneNum.getText().toString();
        user.countryCode = tvCountryCode.getText().toString();
        AccountInfo.getInstance().saveUserInfo(user);

    }

    @Override
    public void showMsgError() {
        Util.showToast(context, "验证码错误！");

    }

    @Override
    public void showMsgSend() {
        Util.showToast(context, "验证码已发送");
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_change_phone_num;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        user = AccountInfo.getInstance().getUser();
        tvShowInfo.setText("更改绑定后，你可以用新的手机号码登陆");
        btnDo.setText("完成");
        etPhoneNum.setVisibility(View.VISIBLE);
        user = AccountInfo.getInstance().getUser();
        // The finish button's state follows this watcher, so it changes only once the code field
        // is edited.
        etCode.addTextChangedListener(watcher);
        tvCountryCode.setVisibility(View.VISIBLE);
        tvPwd.setVisibility(View.GONE);
        tvNoMsg.setVisibility(View.INVISIBLE);
        tvService.setVisibility(View.INVISIBLE);
        taskId = getArguments().getString("taskId");
    }


    //验证输入的监听
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The button is enabled only when both the code and the phone field are non-empty; the
            // check runs on code edits, so clearing the phone field afterwards does not disable
            // it.
            if (s.length() > 0 && etPhoneNum.getText().length() > 0) {
                setBtnState(true);
            } else {
                setBtnState(false);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Clickability and colours change together: yellow with black text when enabled, grey with
     * white text when disabled.
     */
    private void setBtnState(boolean b) {
        btnDo.setClickable(b);
        if (b) {
            btnDo.setBackgroundColor(getResources().getColor(R.color.yellow_F8E71C));
            btnDo.setTextColor(getResources().getColor(R.color.all_black));
        } else {
            btnDo.setBackgroundColor(getResources().getColor(R.color.gray_9A9B9D));
            btnDo.setTextColor(getResources().getColor(R.color.all_white));
        }


    }
}
