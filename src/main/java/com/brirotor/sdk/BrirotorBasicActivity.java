/*
 * Base screen for the payment SDK's activities: it builds the shared header, footer and card-brand
 * image rows, and routes submit, back and loading actions through one static Handler. Button
 * clicks call sendHandlerMessage, which posts a Message carrying the activity itself, and the
 * handler dispatches it back to doSubmit, doBack, showLoading, hideLoading or queryOrder on that
 * instance. All screens share the static paymentRequest: it must be set before a subclass builds
 * its view, and each EditChangeListener writes every edit into it. onCreate prepares the exit
 * confirmation dialog before calling initView, so subclasses can rely on doBack working once their
 * view exists.
 */
package com.brirotor.sdk;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * 所有Activity的基类，包含基本布局，事件等相关功能
 */
abstract class BrirotorBasicActivity extends FragmentActivity{

    // 消息类型：按钮和加载状态
    static final int SUBMIT_BTN = 10;
    /**
     * Message codes that double as view ids. SUBMIT_BTN dispatches to doSubmit and BACK_BTN to
     * doBack.
     */
    static final int BACK_BTN = 11;
    /**
     * Loading codes that show or dismiss the shared ProgressDialog on the handler's thread.
     */
    static final int SHOW_LOADING = 60;
    static final int HIDE_LOADING = 61;
    /**
     * Dispatches to queryOrder, which does nothing here unless a subclass overrides it.
     */
    static final int QUERY_ORDER = 70;

    /**
     * Length caps for form fields. A LengthFilter keeps at most N characters, so a 60-character
     * paste into a field using input50Filter keeps only the first 50.
     */
    final InputFilter[] input3Filter =  {new InputFilter.LengthFilter(3)};
    final InputFilter[] input20Filter =  {new InputFilter.LengthFilter(20)};
    final InputFilter[] input50Filter =  {new InputFilter.LengthFilter(50)};
    final InputFilter[] input100Filter =  {new InputFilter.LengthFilter(100)};
    final InputFilter[] input200Filter = {new InputFilter.LengthFilter(200)};

    static final String REG_URL = "^http[s]?:\\/\\/((localhost.*)|(127.0.0.1.*)|(([\\w-]+\\.)+[\\w-]+([\\w-.(:(\\d){1,5})?/?%&=@]*)?$))";
    /**
     * Email format check used by form validation. "a.b@x-y.com" matches: word characters, then
     * '@', then "x", the dash segment "-y" and the final ".com". "a@localhost" fails because the
     * domain must end in a dot followed by letters or digits.
     */
    static final String REG_EMAIL = "^\\w+(-|\\.|\\w)*\\@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+$";

    // visa master jcb
    ImageView bankImage;

    // 布局相关的参数设置
    private final int TITLE_HEIGHT = 170;
    /**
     * Pixel sizes; GOODS_LINE_HEIGHT is used as the height of the header title.
     */
    private final int LOGO_LINE_HEIGHT = 85;
    private final int GOODS_LINE_HEIGHT = 85;
    private final int LOGO_WIDTH = 391;
    private final int LOGO_HEIGHT = 85;

    /**
     * Static, so every activity in this package reads and writes the same request object. clear()
     * resets it to null.
     */
    static BrirotorPaymentRequest paymentRequest;
    /**
     * Set by buildPayModeView or buildPayModeTable. If both are called, the fields point at the
     * views from the later call.
     */
    ImageView visaImage;
    ImageView masterCardImage;
    ImageView jcbImage;
    /**
     * Created lazily by showLoading and reused on later calls.
     */
    ProgressDialog dialog;

    // 在主线程中分发按钮和加载相关的消息
    static Handler mhandler = new Handler() {
        // A single handler is shared by every activity. The target instance travels in msg.obj, so
        // one handler serves all screens.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // obj must be a BrirotorBasicActivity; sendHandlerMessage always sets it to this.
            BrirotorBasicActivity tempActivity = (BrirotorBasicActivity) msg.obj;
            // Codes not listed here fall through to default and are ignored.
            switch (msg.what) {
            case SUBMIT_BTN:
                tempActivity.doSubmit();
                break;
            case BACK_BTN:
                tempActivity.doBack();
                break;
            case SHOW_LOADING:
                tempActivity.showLoading();
                break;
            case HIDE_LOADING:
                tempActivity.hideLoading();
                break;
            case QUERY_ORDER:
                tempActivity.queryOrder();
                break;
            default:
                break;
            }
        }
    };

    /**
     * Built in onCreate. doBack shows it, so it must not run before onCreate.
     */
    AlertDialog.Builder exitAlertDialog;

    /**
     * The dialog's positive button finishes the activity and the negative button only closes the
     * dialog.
     */
    void doBack() {
        exitAlertDialog.show();
    }

    void showLoading() {
        // Builds the dialog on first use only, so repeated SHOW_LOADING messages reuse one dialog.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setTitle(getResources().getString(R.string.tip_title));
            dialog.setMessage(getResources().getString(R.string.pay_toast_paying));
        }

        dialog.show();
    }

    /**
     * Depends on showLoading having created the dialog first.
     */
    void hideLoading() {
        dialog.dismiss();
    }

    void queryOrder() {

    }

    /**
     * Posts a message instead of calling the action directly. The action therefore runs on a later
     * pass of the handler's message loop, not inside the click callback.
     */
    void sendHandlerMessage(int btn) {
        Message msg = new Message();
        msg.what = btn;
        msg.obj = this;
        mhandler.sendMessage(msg);
    }

    /**
     * After this, any initView or EditChangeListener that reads paymentRequest would hit a
     * NullPointerException until a new request is set.
     */
    void clear() {
        paymentRequest = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be built before initView runs below, because subclass views wire their back actions
        // to doBack.
        exitAlertDialog = new AlertDialog.Builder(this);
        exitAlertDialog.setTitle(getResources().getString(R.string.tip_title));
        exitAlertDialog.setMessage(getResources().getString(R.string.tip_content));
        exitAlertDialog.setPositiveButton(getResources().getString(R.string.tip_yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        exitAlertDialog.setNegativeButton(getResources().getString(R.string.tip_no), null);

        // Subclasses supply their layout through initView, which is called once per onCreate.
        setContentView(initView());
    }

    /**
     * The default returns an empty view. Subclass overrides run inside onCreate after
     * exitAlertDialog is ready.
     */
    View initView() {
        // 应该由子类重新实现
        return new View(this);
    }

    /**
     * 构建各个页面的标题栏，包含标题和底部的分隔线
     */
    View buildHeader(Context context, String titleStr) {
        // The logo is loaded from assets. If loading throws IOException the image is left empty,
        // and the stream is closed in finally either way.
        ImageView logoImage = new ImageView(context);
        logoImage.setId(SUBMIT_BTN);
        InputStream logoIs = null;
        try {
            // 获取assets资源管理器
            AssetManager assetMg = this.getAssets();
            logoIs = assetMg.open("images/logo.png");
            Drawable logoDrawable = Drawable.createFromStream(logoIs, "logo.png");
            logoImage.setImageDrawable(logoDrawable);
        } catch (IOException e) {
        } finally {
            if (logoIs != null) {
                try {
                    logoIs.close();
                } catch (IOException e) {
                }
            }
        }

        // 具体标题
        TextView titleText = new TextView(context);
        titleText.setId(BACK_BTN);
        titleText.setText(titleStr);
        titleText.setTextSize(22);
        titleText.setGravity(Gravity.BOTTOM);

        // 设置，栏下面的线
        TextView lineTop = new TextView(context);
        lineTop.setBackgroundColor(Color.parseColor("#A8A8A8"));

        // 布局操作
        RelativeLayout rl = new RelativeLayout(context);
        // Header height is TITLE_HEIGHT pixels (170) across the full width.
        rl.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, TITLE_HEIGHT));

        // 添加title，居中显示
        RelativeLayout.LayoutParams titleLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, GOODS_LINE_HEIGHT);
        // Centers the title both ways within the 170-pixel bar.
        titleLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        titleLayout.addRule(RelativeLayout.CENTER_VERTICAL);
        rl.addView(titleText, titleLayout);

        // 将线放在底部
        RelativeLayout.LayoutParams relatLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 1);
        // A 1-pixel full-width gray line pinned to the bottom of the bar acts as the separator.
        relatLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rl.addView(lineTop, relatLayout);

        return rl;
    }

    /**
     * 构建页面底部的提交按钮和分隔线
     */
    View buildFooter(Context context) {
        // A 250-pixel-tall vertical column, centered, holding submit, a line image and the back
        // link, in that order.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 250));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);

        // 提交按钮
        Button submitBtn = new Button(context);
        submitBtn.setGravity(Gravity.CENTER);
        submitBtn.setHeight(120);
        submitBtn.setTextColor(Color.parseColor("#FFFFFF"));
        submitBtn.setBackgroundColor(Color.parseColor("#399FF6"));
        submitBtn.setText(getResources().getString(R.string.button_next));
        // Clicking posts SUBMIT_BTN, which reaches this activity's doSubmit through mhandler.
        submitBtn.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                sendHandlerMessage(SUBMIT_BTN);
            }
        });
        linearLayout.addView(submitBtn);

        // 底部线
        InputStream lineIs = null;
        // The separator image stays empty if the asset cannot be opened, because the IOException
        // is swallowed.
        ImageView lineImg = new ImageView(context);
        try {
            // 获取assets资源管理器
            AssetManager assetMg = this.getAssets();
            lineIs = assetMg.open("drawable/line.bmp");
            Drawable lineDrawable = Drawable.createFromStream(lineIs, "line.bmp");
            lineImg.setImageDrawable(lineDrawable);
            lineImg.setLayoutParams(new TableRow.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        } catch (IOException e) {
        } finally {
            if (lineIs != null) {
                try {
                    lineIs.close();
                } catch (IOException e) {
                }
            }
        }

        linearLayout.addView(lineImg);

        // 返回
        TextView backBtn = new TextView(context);
        backBtn.setText(getResources().getString(R.string.button_cancle));
        backBtn.setGravity(Gravity.CENTER);
        // The underline flag plus blue text make the back TextView look like a link.
        backBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        backBtn.getPaint().setAntiAlias(true);
        backBtn.setTextColor(Color.BLUE);
        // Clicking posts BACK_BTN, which ends in doBack and the exit confirmation dialog.
        backBtn.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                sendHandlerMessage(BACK_BTN);
            }
        });
        linearLayout.addView(backBtn);

        return linearLayout;
    }

    /**
     * A horizontal row of three 220x100 brand images, each starting in its unselected image.
     * Tapping one calls the matching select method.
     */
    View buildPayModeView(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        visaImage = new ImageView(context);
        visaImage.setLayoutParams(new TableRow.LayoutParams(220, 100));
        updateImage(visaImage, "images/paymode/visa_no_select.png");
        visaImage.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                selectVisa();
            }
        });
        linearLayout.addView(visaImage);

        masterCardImage = new ImageView(context);
        masterCardImage.setLayoutParams(new TableRow.LayoutParams(220, 100));
        updateImage(masterCardImage, "images/paymode/mastercard_no_select.png");
        masterCardImage.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                selectMaster();
            }
        });
        linearLayout.addView(masterCardImage);

        jcbImage = new ImageView(context);
        updateImage(jcbImage, "images/paymode/jcb_no_select.png");
        jcbImage.setLayoutParams(new TableRow.LayoutParams(220, 100));
        jcbImage.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                selectJcb();
            }
        });

        linearLayout.addView(jcbImage);

        return linearLayout;
    }

    /**
     * The table version of the brand row: one TableRow of three 230x90 images.
     */
    View buildPayModeTable(Context context) {
        TableLayout tableLayout = new TableLayout(context);
        tableLayout.setLayoutParams(new TableLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        // Stretching and shrinking all columns lets the three cells share the table width evenly
        // instead of overflowing it.
        tableLayout.setStretchAllColumns(true);
        tableLayout.setShrinkAllColumns(true);
        tableLayout.setPadding(0, 10, 0, 10);

        TableRow row = new TableRow(context);
        visaImage = new ImageView(context);
        visaImage.setLayoutParams(new TableRow.LayoutParams(230, 90));
        updateImage(visaImage, "images/paymode/visa_no_select.png");
        visaImage.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                selectVisa();
            }
        });
        row.addView(visaImage);

        masterCardImage = new ImageView(context);
        masterCardImage.setLayoutParams(new TableRow.LayoutParams(230, 90));
        updateImage(masterCardImage, "images/paymode/mastercard_no_select.png");
        masterCardImage.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                selectMaster();
            }
        });
        row.addView(masterCardImage);

        jcbImage = new ImageView(context);
        updateImage(jcbImage, "images/paymode/jcb_no_select.png");
        jcbImage.setLayoutParams(new TableRow.LayoutParams(230, 90));
        jcbImage.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                selectJcb();
            }
        });
        row.addView(jcbImage);
        tableLayout.addView(row);

        return tableLayout;
    }

    /**
     * Each select method swaps the image in bankImage by asset path through updateImage.
     */
    void selectVisa() {
        updateImage(bankImage, "images/paymode/visa_no_select.png");
    };

    void selectMaster() {
        updateImage(bankImage, "images/paymode/mastercard_no_select.png");
    };

    void selectJcb() {
        updateImage(bankImage, "images/paymode/jcb_no_select.png");
    };

    /**
     * Used when a card number matches no known prefix, including an empty number.
     */
    void selectEmpty() {
        updateImage(bankImage, "images/paymode/a.png");
    };

    /**
     * Opens the asset at url, decodes it and sets it on image. On IOException the image keeps its
     * previous drawable, and the stream is always closed in finally.
     */
    protected void updateImage(ImageView image, String url) {
        InputStream is = null;
        try {
            // 获取assets资源管理器
            AssetManager assetMg = this.getAssets();
            is = assetMg.open(url);
            // Drawable.createFromStream returns null if the data cannot be decoded, which clears
            // the image.
            Drawable logoDrawable = Drawable.createFromStream(is, url);
            image.setImageDrawable(logoDrawable);
        } catch (IOException e) {
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Walks every network interface and returns the host address of the first non-loopback address
     * it finds. It returns null if there is none or if listing the interfaces throws
     * SocketException.
     */
    public String getLocalIpAddress() {
        String ipAddr = null;
        try {
            for (Enumeration<NetworkInterface> networkInterfaceEnum = NetworkInterface.getNetworkInterfaces(); networkInterfaceEnum.hasMoreElements();) {
                NetworkInterface networkInterface = networkInterfaceEnum.nextElement();
                for (Enumeration<InetAddress> ipAddressEnum = networkInterface.getInetAddresses(); ipAddressEnum.hasMoreElements();) {
                    InetAddress inetAddress = ipAddressEnum.nextElement();
                    // The first match wins, whether it is IPv4 or IPv6, depending on the order the
                    // interfaces are listed.
                    if (!inetAddress.isLoopbackAddress()) {
                        ipAddr = inetAddress.getHostAddress();
                        return ipAddr;
                    }
                }
            }
        } catch (SocketException e) {
        }
        return ipAddr;
    }

    /**
     * Each screen's submit action, reached through SUBMIT_BTN.
     */
    abstract void doSubmit();

    /**
     * Mirrors one form field into paymentRequest on every edit. The key given to the constructor
     * picks the setter, and a key that matches no branch updates nothing.
     */
    class EditChangeListener implements TextWatcher {

        private String editTextType;

        public EditChangeListener(String type) {
            editTextType = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Runs after every change, so paymentRequest always holds the field's current text, and an
         * emptied field stores "".
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.equals("billFirstName", editTextType)) {
                paymentRequest.setBillFirstName(s.toString());
            } else if (TextUtils.equals("billLastName", editTextType)) {
                paymentRequest.setBillLastName(s.toString());
            } else if (TextUtils.equals("billAddress", editTextType)) {
                paymentRequest.setBillAddress(s.toString());
            } else if (TextUtils.equals("billPostalCode", editTextType)) {
                paymentRequest.setBillPostalCode(s.toString());
            } else if (TextUtils.equals("billState", editTextType)) {
                paymentRequest.setBillState(s.toString());
            } else if (TextUtils.equals("billCity", editTextType)) {
                paymentRequest.setBillCity(s.toString());
            } else if (TextUtils.equals("billEmail", editTextType)) {
                paymentRequest.setBillEmail(s.toString());
            } else if (TextUtils.equals("billPhoneNumber", editTextType)) {
                paymentRequest.setBillPhoneNumber(s.toString());
            } else if (TextUtils.equals("billCountry", editTextType)) {
                paymentRequest.setBillCountry(s.toString());
            } else if (TextUtils.equals("cardNumber", editTextType)) {
                // Besides storing the number, this picks the brand image from the first digit:
                // "4111" selects Visa, "35" JCB and "51" MasterCard, while "" or "6" fall to
                // selectEmpty.
                paymentRequest.setCardNumber(s.toString());
                if (s.toString().startsWith("3")) {
                    selectJcb();
                } else if (s.toString().startsWith("4")) {
                    selectVisa();
                } else if (s.toString().startsWith("5")) {
                    selectMaster();
                } else {
                    selectEmpty();
                }
            } else if (TextUtils.equals("securityCode", editTextType)) {
                // The security code is stored as typed. No format check happens here.
                paymentRequest.setSecurityCode(s.toString());
            } else if (TextUtils.equals("cardHolderEmail", editTextType)) {
                paymentRequest.setCardHolderEmail(s.toString());
            }

        }
    }

}
