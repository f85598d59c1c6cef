/*
 * Trims the feedback and contact fields and checks that the feedback is not empty. It then posts
 * both, together with the signed-in user's id, through the shared HTTP helper. A thanks toast and
 * finish() run only when the server replies with success.
 */
package com.minefen.innersect.ui.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.net.Api;
import com.minefen.innersect.net.HttpUtil;
import com.minefen.innersect.net.OnSubscriberListener;
import com.minefen.innersect.utils.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * Feedback: the text (required) and a contact go to the server, then the screen closes.
 */
public class FeedbackActivity extends BaseActivity {
    TextView mActionView;
    EditText mFeedbackView;
    EditText mContactView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected String getTitleString() {
        return "意见反馈";
    }

    /**
     * Both inputs are trimmed first, so text made only of spaces counts as empty: a toast is shown
     * and no request is sent. An empty contact is still sent as an empty string.
     */
    void feedback() {
        String content = mFeedbackView.getText().toString().trim();
        if (content.isEmpty()) {
            Util.showToast(this, "请填写反馈内容");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("uid", AccountInfo.getInstance().getUserId());
        params.put("content", content);
        params.put("contact", mContactView.getText().toString().trim());
        // Only onSuccess is given here, so the screen closes only on success. Any other outcome
        // leaves the activity open with the typed text still in place.
        HttpUtil.toSubscribe(this, Api.getInstance().feedback(HttpUtil.getRequest(params)), new OnSubscriberListener<String>() {
            @Override
            public void onSuccess(String s) {
                Util.showToast(FeedbackActivity.this, "感谢您的反馈");
                finish();
            }
        });
    }
}
