/*
 * Verifies the account password before changing the phone number. It reuses the SMS layout, shows
 * a password prompt and hides the SMS-only controls. The Next button stays disabled until the
 * field has text. A tap sends the user's token and the typed password to the presenter, and
 * showModifyView either opens ModifyPhoneNumActivity with the password or shows an error toast.
 */
package com.minefen.innersect.modifyphonenumber;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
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
import com.minefen.innersect.utils.Preconditions;
import com.minefen.innersect.utils.Util;

/**
 * etCode is bound to the layout's code field but holds the password on this screen.
 */
public class ModifyPhoneNumByPwdFragment extends NewBaseFragment implements ModifyPhoneNumByPwdContract.View {
    @BindView(R.id.et_phoneNum)
    EditText etPhoneNum;
    @BindView(R.id.et_number)
    EditText etCode;
    @BindView(R.id.tv_showPhone)
    TextView tvShowInfo;
    @BindView(R.id.btn_next)
    Button btnDo;
    @BindView(R.id.btn_sendNum)
    Button btnSend;
    @BindView(R.id.tv_chooseNum)
    TextView tvCountryCode;
    @BindView(R.id.tv_NoMsg)
    TextView tvNoMsg;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_pwd)
    TextView tvPwd;
    private ModifyPhoneNumByPwdContract.Presenter presenter;
    User user;

    @OnClick(R.id.btn_next)
    public void onClick() {
        // user is set in initAllMembersView, so a tap works only after init has run.
        presenter.checkPwd(user.token, etCode.getText().toString());
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_change_phone_num;
    }

    public static ModifyPhoneNumByPwdFragment newInstance() {
        Bundle args = new Bundle();
        ModifyPhoneNumByPwdFragment fragment = new ModifyPhoneNumByPwdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // The country code stays shown; the SMS-only views are hidden. INVISIBLE keeps their space
        // in the layout; GONE collapses it.
        tvShowInfo.setText("填写登陆INNERSECT时所用的密码");
        tvCountryCode.setVisibility(View.VISIBLE);
        tvPwd.setVisibility(View.GONE);
        tvNoMsg.setVisibility(View.INVISIBLE);
        tvService.setVisibility(View.INVISIBLE);
        etCode.setHint("输入密码");
        btnSend.setVisibility(View.GONE);
        // The field reuses the code box, so its input type is changed to masked text for the
        // password.
        etCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The same enable rule as the SMS screen: any text enables Next, and empty disables it.
        etCode.addTextChangedListener(watcher);
        user= AccountInfo.getInstance().getUser();
    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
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
     * Disables taps and grays the button when false, and enables it in black when true.
     */
    private void setBtnState(boolean selected) {
        btnDo.setClickable(selected);
        if (selected == true) {
            btnDo.setBackgroundColor(getResources().getColor(R.color.all_black));
        } else {
            btnDo.setBackgroundColor(getResources().getColor(R.color.gray_9A9B9D));
        }
    }

    @Override
    public void setPresenter(ModifyPhoneNumByPwdContract.Presenter presenter) {
        this.presenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void showModifyView(Boolean success) {
        // The password is re-read from the field when the result arrives, so it passes on whatever
        // text is there at that moment.
        if(success){
            Intent intent = new Intent(context, ModifyPhoneNumActivity.class);
            // taskId "byPwd" makes ModifyPhoneNumActivity read the password from the "byPwd"
            // extra.
            intent.putExtra("taskId","byPwd");
            intent.putExtra("byPwd",etCode.getText().toString());
            context.startActivity(intent);
        }else{
            Util.showToast(context,"密码不正确");
        }
    }
}
