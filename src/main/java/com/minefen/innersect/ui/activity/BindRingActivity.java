/*
 * Shows a QR code for binding a ring and handles the push notification intents that open this
 * screen. On creation it attaches a CommonPresenter, requests the code and inspects the launch
 * intent. The presenter hands the code back through success, which draws it as a 400x400 bitmap.
 * showDialog runs again for each new intent: it cancels the posted notification and, when the push
 * extras name the wristband target, shows a dialog whose confirm and cancel actions both close the
 * activity.
 */
package com.minefen.innersect.ui.activity;

import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.minefen.innersect.R;
import com.minefen.innersect.mvp.presenter.CommonPresenter;
import com.minefen.innersect.mvp.view.BaseView;
import com.minefen.innersect.ui.fragment.CommonDialogFragment;
import com.minefen.innersect.utils.Util;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class BindRingActivity extends BaseActivity implements BaseView<String> {


    @BindView(R.id.code_view)
    ImageView mCodeView;

    CommonPresenter mPresenter;


    @Override
    protected void initView() {
        super.initView();
        mPresenter = new CommonPresenter();
        mPresenter.attachView(this);
        mPresenter.getQrCode();
        // Handles the intent that launched the activity; later intents arrive through onNewIntent.
        showDialog(getIntent());
    }

    public void showDialog(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String bundleStr = bundle.getString(JPushInterface.EXTRA_EXTRA);
            // Removes the notification that opened this screen, using the id that the push extras
            // carry.
            if (bundle != null && bundle.containsKey(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                nm.cancel(notificationId);
            }
            // A malformed JSON payload ends in the empty catch, so no dialog appears and the
            // activity stays open.
            try {
                if (bundleStr != null && !bundleStr.isEmpty()) {
                    JSONObject rootObject = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    // Reads the extras field of the push payload, which is URL-decoded before the
                    // target, message and title are taken from it.
                    String redirectTo = rootObject.optString("extras");
                    if (redirectTo != null) {
                        redirectTo = URLDecoder.decode(redirectTo);
                        String target = Util.getTarget(redirectTo);
                        String msg = Util.getMsg(redirectTo);
                        String title = Util.getTitle(redirectTo);
                        // Only the wristband target shows a dialog; other targets are ignored
                        // here.
                        if (target.equals("wristband")) {
                            CommonDialogFragment dialogFragment = CommonDialogFragment.newInstance(R.layout.dialog_pay_success, title, msg);
                            dialogFragment.setActionListener(new CommonDialogFragment.ActionListener() {
                                @Override
                                public void doAction() {
                                    BindRingActivity.this.finish();
                                }

                                @Override
                                public void cancel() {
                                    BindRingActivity.this.finish();
                                }
                            });
                            dialogFragment.show(getSupportFragmentManager(), "tag");
                        }
                    }

                }
            } catch (JSONException e) {
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showDialog(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_ring;
    }

    @Override
    public void success(String data) {
        if (data != null) {
            // Encodes the presenter's string as a 400 by 400 pixel QR image; a null result leaves
            // the view unchanged.
            Bitmap qrCodeBitmap = CodeUtils.createImage(data, 400, 400, null);
            mCodeView.setImageBitmap(qrCodeBitmap);
        }
    }

    @Override
    public void failed() {

    }

    @Override
    protected String getTitleString() {
        return getString(R.string.bind_ring);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the presenter the activity is gone, pairing with the attachView call in initView.
        mPresenter.onDestory();
    }
}
