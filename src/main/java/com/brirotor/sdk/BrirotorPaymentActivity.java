/*
 * Builds a card payment form in code, prefilled from the shared static paymentRequest, and sends
 * the payment. Text fields push edits back through listeners, while the expiry year and month are
 * set only from a year-month picker dialog. On submit, formValidate checks the fields in order, a
 * worker thread runs BrirotorTask.payByCashier, and paymentResultHandler receives the response,
 * which jumpResultAct hands to the caller before the screen finishes. initView must run before
 * submit or the dialog, because it creates the fields and mDialog that those steps use.
 */
package com.brirotor.sdk;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.Toast;

import com.brirotor.sdk.common.utils.ViewIdUtils;
import com.brirotor.sdk.view.DivisionEditText;
import com.brirotor.sdk.view.dialog.CustomerDatePickerDialog;

import java.util.Calendar;

/**
 * 充值界面
 */
public class BrirotorPaymentActivity extends BrirotorBasicActivity {

	/**
	 * Set to the current activity each time initView runs.
	 */
	static BrirotorPaymentActivity instance;

	/**
	 * The expiry fields are created in buildDatePicker, and the other three are created directly
	 * in initView.
	 */
	private EditText cardNumber, cardExpirationMonth, cardExpirationYear, securityCode, cardHolderEmail;

	/**
	 * Year-month picker shared by both expiry fields and by formValidate when an expiry value is
	 * missing.
	 */
	private CustomerDatePickerDialog mDialog;

	/**
	 * Receives the outcome that BrirotorTask posts under PAYMENT_BY_CASHIER.
	 */
	private Handler paymentResultHandler = new Handler() {
		// Only PAYMENT_BY_CASHIER messages are handled, and msg.obj must be a
		// BrirotorPaymentResponse or the cast fails.
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case BrirotorTask.PAYMENT_BY_CASHIER:
					BrirotorPaymentResponse paymentResponse = (BrirotorPaymentResponse) msg.obj;
					String resultCode = paymentResponse.getResultCode();
					Log.i("paymentResponse===",paymentResponse.toString());


					// Result codes "10", "11" and "00" all lead to jumpResultAct. Any other code
					// is logged and left here without leaving the screen.
					if (TextUtils.equals(resultCode, "10")) {
						jumpResultAct(paymentResponse);
					} else if (TextUtils.equals(resultCode, "11")) {
						jumpResultAct(paymentResponse);
					} else if (TextUtils.equals(resultCode, "00")) {
						jumpResultAct(paymentResponse);
					}

					break;

				default:
					break;

			}

		}
	};

	void doSubmit() {
		// Nothing is sent and no loading indicator is shown unless every field passes
		// formValidate.
		if (formValidate()) {
			// 显示加载中
			sendHandlerMessage(SHOW_LOADING);

			// The request runs on a worker thread because Android rejects network calls on the
			// main thread. The result comes back through paymentResultHandler.
			new Thread() {
				@Override
				public void run() {
					BrirotorTask brirotorTask = new BrirotorTask(BrirotorPaymentActivity.this, paymentResultHandler) ;
					// The caller's IP is kept when given. Only an empty one is replaced by the
					// device's local address before the request goes out.
					if(TextUtils.isEmpty(paymentRequest.getOrderIp())){
						paymentRequest.setOrderIp(getLocalIpAddress());
					}

					brirotorTask.payByCashier(paymentRequest);

				}
			}.start();
		}
	}

	void jumpResultAct(BrirotorPaymentResponse paymentResponse) {

		// Loading is hidden before finishing so the indicator does not outlive the result.
		super.hideLoading();

		Intent intent = new Intent();
		intent.putExtra(BrirotorTask.PAYMENTRESPONSE, paymentResponse); // 将计算的值回传回去
		// The caller receives request code 102 and reads the response from the extra keyed by
		// BrirotorTask.PAYMENTRESPONSE.
		this.setResult(102, intent);
		finish();
	}

	void doBack() {
		super.doBack();
	}

	void hideLoading() {
		super.hideLoading();
	}

	View initView() {

		instance = this;

		// 生成主界面布局
		LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setPadding(30, 10, 30, 0);

		// 生成头部分
		linearLayout.addView(buildHeader(this, getResources().getString(R.string.pay_controller_title)));

		// 生成表单元素

		cardNumber = new DivisionEditText(this);
		cardNumber.setHint(getResources().getString(R.string.pay_cardNumber));
		// Each field starts from paymentRequest, so values entered earlier reappear when the form
		// is built again.
		cardNumber.setText(BrirotorBasicActivity.paymentRequest.getCardNumber());
		cardNumber.setSingleLine();
		// Combines the number and phone input classes, so the soft keyboard shows digits for the
		// card number.
		cardNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_CLASS_PHONE);
		cardNumber.setLayoutParams(new LinearLayout.LayoutParams(
				400, 120,1.0f));
		cardNumber.addTextChangedListener(new BrirotorBasicActivity.EditChangeListener("cardNumber"));
		LinearLayout cardNumberRow = new LinearLayout(this);

		LinearLayout.LayoutParams cardNumberRowParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		cardNumberRowParams.setMargins(0,20,0,0);
		cardNumberRow.setLayoutParams(cardNumberRowParams);
		cardNumberRow.setOrientation(LinearLayout.HORIZONTAL);
		cardNumberRow.addView(cardNumber);

		bankImage = new ImageView(this);
		TableRow.LayoutParams imageParams = new TableRow.LayoutParams(220,100);
		bankImage.setLayoutParams(imageParams);
		// The card row starts with a default image until updateImage is called again with another
		// path.
		updateImage(bankImage, "images/paymode/a.png");
		cardNumberRow.addView(bankImage);

		linearLayout.addView(cardNumberRow);
		// Expiry fields go between the card number and the security code.
		linearLayout.addView(buildDatePicker(this));

		securityCode = new EditText(this);
		securityCode.setHint(getResources().getString(R.string.pay_securityCode));
		securityCode.setText(BrirotorBasicActivity.paymentRequest.getSecurityCode());
		securityCode.setFilters(input3Filter);
		securityCode.setSingleLine();
		securityCode.setInputType(InputType.TYPE_CLASS_PHONE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		securityCode.addTextChangedListener(new BrirotorBasicActivity.EditChangeListener("securityCode"));
		linearLayout.addView(securityCode);

		cardHolderEmail = new EditText(this);
		cardHolderEmail.setHint(getResources().getString(R.string.pay_cardHolderEmail));
		cardHolderEmail.setText(BrirotorBasicActivity.paymentRequest.getCardHolderEmail());
		cardHolderEmail.setFilters(input100Filter);
		cardHolderEmail.setSingleLine();
		cardHolderEmail.addTextChangedListener(new BrirotorBasicActivity.EditChangeListener("cardHolderEmail"));
		linearLayout.addView(cardHolderEmail);

		// 生成尾部分
		linearLayout.addView(buildFooter(this));

		// 生成ScrollView
		ScrollView scrollView = new ScrollView(this);
		scrollView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		scrollView.addView(linearLayout);
		return scrollView;
	}

	private View buildDatePicker(Context context) {

		// A saved expiry (month 1 to 12, 0 when unset) is where the dialog starts.
		Calendar cal = Calendar.getInstance();
		// A value of 0 means unset. In that case the dialog opens at today's year or month.
		if (paymentRequest.getCardExpirationYear() != 0) {
			cal.set(Calendar.YEAR, paymentRequest.getCardExpirationYear());
		}
		if (paymentRequest.getCardExpirationMonth() != 0) {
			// Calendar months are zero-based, so a saved month 3 becomes index 2. Day 1 is set so
			// that today's day of month cannot overflow a shorter month, as day 31 would roll
			// February over into March.
			cal.set(cal.get(Calendar.YEAR), paymentRequest.getCardExpirationMonth() - 1, 1);
		}

		/** 最小时间 */
		Calendar minCal = Calendar.getInstance();
		minCal.set(Calendar.YEAR, minCal.get(Calendar.YEAR));
		minCal.set(Calendar.MONTH, minCal.get(Calendar.MONTH));
		minCal.set(Calendar.DAY_OF_MONTH, minCal.getActualMinimum(Calendar.DAY_OF_MONTH));
		minCal.set(Calendar.HOUR_OF_DAY, 0);
		minCal.set(Calendar.MINUTE, 0);
		minCal.set(Calendar.SECOND, 0);
		minCal.set(Calendar.MILLISECOND, 0);

		// minCal ends as the last second of the current month. In a 30-day month that is day 30 at
		// 23:59:59.
		minCal.set(minCal.get(Calendar.YEAR), minCal.get(Calendar.MONTH), minCal.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59);

		mDialog = new CustomerDatePickerDialog(context, null, CustomerDatePickerDialog.MODE_YEAR_MONTH, cal, minCal);

		// Only the positive button copies the chosen value. Dismissing the dialog any other way
		// leaves both fields and paymentRequest unchanged.
		mDialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.pay_confirm), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				DatePicker datePicker = mDialog.getDatePicker();
				int year = datePicker.getYear();
				int month = datePicker.getMonth();

				// The expiry fields already exist by the time the user clicks, because they are
				// created later in this same method.
				cardExpirationYear.setText(String.valueOf(year));
				// DatePicker months are zero-based, so a picked index 11 is shown and stored as
				// 12.
				cardExpirationMonth.setText(String.valueOf(month + 1));
				paymentRequest.setCardExpirationYear(year);
				paymentRequest.setCardExpirationMonth(month + 1);
			}
		});

		TableLayout tableLayout = new TableLayout(context);
		tableLayout.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
				TableLayout.LayoutParams.WRAP_CONTENT));

		tableLayout.setStretchAllColumns(true);
		tableLayout.setShrinkAllColumns(true);

		TableRow tableRow = new TableRow(context);

		/** 加载年 */
		cardExpirationYear = new EditText(this);
		cardExpirationYear.setId(ViewIdUtils.generateViewId());
		cardExpirationYear.setHint(getResources().getString(R.string.pay_cardExpirationYear));
		cardExpirationYear.setText(BrirotorBasicActivity.paymentRequest.getCardExpirationYear() == 0 ? "" :
				"" + BrirotorBasicActivity.paymentRequest.getCardExpirationYear());
		// With no key listener and TYPE_NULL, no keyboard appears, so the dialog is the only way
		// to change this value.
		cardExpirationYear.setKeyListener(null);
		cardExpirationYear.setInputType(InputType.TYPE_NULL);
		cardExpirationYear.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				// The dialog opens on touch-down. Returning false lets the EditText still process
				// the touch event itself.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					mDialog.show();
					v.performClick();
				}
				return false;
			}
		});
		tableRow.addView(cardExpirationYear);

		/** 加载月 */
		cardExpirationMonth = new EditText(this);
		cardExpirationMonth.setId(ViewIdUtils.generateViewId());
		cardExpirationMonth.setHint(getResources().getString(R.string.pay_cardExpirationMonth));
		cardExpirationMonth.setText(BrirotorBasicActivity.paymentRequest.getCardExpirationMonth() == 0 ? "" :
				"" + BrirotorBasicActivity.paymentRequest.getCardExpirationMonth());
		cardExpirationMonth.setKeyListener(null);
		cardExpirationMonth.setInputType(InputType.TYPE_NULL);
		cardExpirationMonth.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					mDialog.show();
					v.performClick();
				}
				return false;
			}
		});
		tableRow.addView(cardExpirationMonth);

		tableLayout.addView(tableRow);

		return tableLayout;

	}

	/**
	 * The first failing check moves focus or opens the picker, shows its toast and returns false.
	 * Later checks are not run, so the user sees one message at a time.
	 */
	private boolean formValidate() {
		boolean validate = false;
		if (TextUtils.isEmpty(cardNumber.getText())) {
			cardNumber.requestFocus();
			Toast.makeText(this.getApplication(), getResources().getString(R.string.pay_toast_cardNumber),
					Toast.LENGTH_LONG).show();
		} else if (TextUtils.isEmpty(cardExpirationYear.getText()) || TextUtils.isEmpty(cardExpirationMonth.getText())) {
			mDialog.show();
			Toast.makeText(this.getApplication(), getResources().getString(R.string.pay_toast_cardExpirationM_Year),
					Toast.LENGTH_LONG).show();
		} else if (TextUtils.isEmpty(securityCode.getText())) {
			securityCode.requestFocus();
			Toast.makeText(this.getApplication(), getResources().getString(R.string.pay_toast_securityCode),
					Toast.LENGTH_LONG).show();
		} else if (TextUtils.isEmpty(cardHolderEmail.getText())) {
			cardHolderEmail.requestFocus();
			Toast.makeText(this.getApplication(), getResources().getString(R.string.pay_toast_cardHolderEmail),
					Toast.LENGTH_LONG).show();
		} else if (!cardHolderEmail.getText().toString()
				.matches("^\\w+(-|\\.|\\w)*\\@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+$")) {
			// The pattern needs a word character first, an @, and at least one dot in the domain.
			// For example, "a.b@x-y.com" passes, while "a@localhost" is rejected for lacking a
			// dot.
			cardHolderEmail.requestFocus();
			Toast.makeText(this.getApplication(), getResources().getString(R.string.pay_toast_validateHolderEmail),
					Toast.LENGTH_LONG).show();
		} else {
			validate = true;
		}
		return validate;
	}
}
