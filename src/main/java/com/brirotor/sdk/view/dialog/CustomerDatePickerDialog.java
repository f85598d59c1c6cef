/*
 * Shows a DatePickerDialog that can be narrowed to a year, a month, a year and month, or a full
 * date, titled with the chosen date in Chinese year/month/day form. The mode given to the
 * constructor drives formatTitle, which rebuilds the title at construction and on every date
 * change. It also drives show, which hides unwanted spinners once the dialog's views exist. The
 * earliest selectable date comes from minCalendar.
 */
package com.brirotor.sdk.view.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;

import java.util.Calendar;

public class CustomerDatePickerDialog extends DatePickerDialog {

	/**
	 * 显示和模式
	 */
	public static final int MODE_YEAR = 1;
	public static final int MODE_MONTH = 2;
	public static final int MODE_DAY = 3;
	/**
	 * The combined modes concatenate the single modes' digits, so 12 means year plus month;
	 * formatTitle and show compare against these values directly, not as bit flags.
	 */
	public static final int MODE_YEAR_MONTH = 12;
	public static final int MODE_YEAR_MONTH_DAY = 123;
	/**
	 * 显示模式
	 */
	private int mode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}

	/**
	 *
	 * @param context 上下文
	 * @param callBack 选择时间回调函数接口
	 * @param mode 显示模式
	 * @param currentCalendar 当前显示日期
	 * @param minCalendar 显示最小日期
	 */
	public CustomerDatePickerDialog(Context context, DatePickerDialog.OnDateSetListener callBack, int mode, Calendar currentCalendar, Calendar minCalendar) {
		// Calendar months are zero-based, as DatePickerDialog expects, so the month is passed
		// unchanged here but shifted by one for the title.
		super(context, callBack, currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DAY_OF_MONTH));
		this.mode = mode;

		// Must come after mode is assigned, because formatTitle reads it; for example, a Calendar
		// whose MONTH is 2 is shown as 3月.
		formatTitle(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH) + 1, currentCalendar.get(Calendar.DAY_OF_MONTH));

		getDatePicker().setMinDate(minCalendar.getTimeInMillis());//设置最小日期
		// Shows the spinners only, without the calendar beside them.
		getDatePicker().setCalendarViewShown(false);//设置使用calendar不使用
	}

	/**
	 * MODE_DAY matches no branch, so titleBuf stays null and the title is left as it was; the
	 * buffer sizes are only initial capacities.
	 */
	private void formatTitle(int year, int month, int day){
		StringBuffer titleBuf = null;
		if (mode == MODE_YEAR) {
			titleBuf = new StringBuffer(6);
			titleBuf.append(year).append("年");
		} else if (mode == MODE_MONTH) {
			titleBuf = new StringBuffer(4);
			titleBuf.append(month).append("月");
		} else if (mode == MODE_YEAR_MONTH) {
			titleBuf = new StringBuffer(10);
			titleBuf.append(year).append("年")
					.append( month).append("月");
		} else if (mode == MODE_YEAR_MONTH_DAY) {
			titleBuf = new StringBuffer(10);
			titleBuf.append(year).append("年")
					.append( month).append("月")
					.append(day).append("日");
		}
		if (titleBuf != null) {
			setTitle(titleBuf.toString());
		}
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		super.onDateChanged(view, year, monthOfYear, dayOfMonth);
		// monthOfYear is zero-based, hence the +1, and the title is updated on each spinner
		// change.
		formatTitle(year, monthOfYear + 1, dayOfMonth);
	}

	@Override
    public void show() {
        super.show();
        //调用show函数，保证在调用外部初始化函数时dialog已经设置成功
        DatePicker dp = findDatePicker((ViewGroup) getWindow().getDecorView());
        // The spinners are found by their ids, in whatever order the locale puts them. In year or
        // month mode this throws if no DatePicker was found.
        if(mode == MODE_YEAR){
        	hideSpinner(dp, "month");//月份
			hideSpinner(dp, "day");//日期
		}else if(mode == MODE_MONTH){
        	hideSpinner(dp, "year");//年份
			hideSpinner(dp, "day");//日期
		}else if(mode == MODE_YEAR_MONTH){
		}else if(mode == MODE_YEAR_MONTH_DAY){
		}

    }

    /**
     * The calendar-style picker has no spinners, so there it hides nothing.
     */
    private static void hideSpinner(DatePicker dp, String name) {
        // Looks up the platform's own view id by name in the "android" package; when no such id or
        // view exists, nothing is hidden.
        View spinner = dp.findViewById(Resources.getSystem().getIdentifier(name, "id", "android"));
        if (spinner != null) {
            spinner.setVisibility(View.GONE);
        }
    }

    /**
     * Depth-first search that returns the first DatePicker in the view tree, or null when there is
     * none or v is null.
     */
    public static DatePicker findDatePicker(ViewGroup v) {
    	if (v != null) {
            for (int i = 0, cc = v.getChildCount(); i < cc; i++) {
                View child = v.getChildAt(i);
                if (child instanceof DatePicker) {
                    return (DatePicker) child;
                } else if (child instanceof ViewGroup) {
                    DatePicker result = findDatePicker((ViewGroup) child);
                    if (result != null)
                        return result;
                }
            }
        }
        return null;
    }
}
