/*
 * Shows a popup of five NumberPicker wheels for year, month, day, hour and minute, and turns the
 * chosen values into a Date. The constructor inflates the layout and sets each wheel's range and
 * unit label through setUp. It also ties the year and month wheels to updateDays, so the day wheel
 * follows the month's length. showAtLocation loads a date into the wheels before opening. Submit
 * reads them back into a Calendar, passes the result to the listener if one was set, and closes
 * the popup.
 */
package com.valsavel.chemistry.picker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.valsavel.chemistry.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Bottom popup with year, month, day, hour and minute wheels and cancel/submit buttons. Submit
 * hands the chosen time to the listener and closes the popup.
 */
public class TimePopupWindow extends PopupWindow {

	private static final int START_YEAR = 1990;
	private static final int END_YEAR = 2100;

	/** Which wheels the popup shows. */
	public enum Type {
		ALL
	}

	private NumberPicker year;
	private NumberPicker month;
	private NumberPicker day;
	private NumberPicker hour;
	private NumberPicker min;

	private OnTimeSelectListener timeSelectListener;

	public TimePopupWindow(Context context, Type type) {
		super(context);
		View contentView = LayoutInflater.from(context).inflate(R.layout.pw_time, null);
		year = setUp(contentView, R.id.year, START_YEAR, END_YEAR, context.getString(R.string.pickerview_year));
		month = setUp(contentView, R.id.month, 1, 12, context.getString(R.string.pickerview_month));
		day = setUp(contentView, R.id.day, 1, 31, context.getString(R.string.pickerview_day));
		hour = setUp(contentView, R.id.hour, 0, 23, context.getString(R.string.pickerview_hours));
		min = setUp(contentView, R.id.min, 0, 59, context.getString(R.string.pickerview_minutes));
		// One listener serves both wheels because a change of year can also change February's
		// length: going from 2023 to 2024 raises the day maximum from 28 to 29.
		NumberPicker.OnValueChangeListener monthListener = new NumberPicker.OnValueChangeListener() {

			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				updateDays();
			}
		};
		year.setOnValueChangedListener(monthListener);
		month.setOnValueChangedListener(monthListener);

		contentView.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		contentView.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (timeSelectListener != null) {
					Calendar calendar = Calendar.getInstance();
					// clear() zeroes the seconds and milliseconds left over from getInstance().
					// set takes a zero-based month, so wheel value 3 becomes index 2.
					calendar.clear();
					calendar.set(year.getValue(), month.getValue() - 1, day.getValue(),
							hour.getValue(), min.getValue());
					timeSelectListener.onTimeSelect(calendar.getTime());
				}
				dismiss();
			}
		});

		setContentView(contentView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setAnimationStyle(R.style.popwindow_anim_style);
	}

	private static NumberPicker setUp(View contentView, int id, int minValue, int maxValue,
			final String unit) {
		NumberPicker picker = (NumberPicker) contentView.findViewById(id);
		// Blocks focus from the wheel's inner text field, so values change by scrolling the wheel
		// rather than by typing.
		picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		picker.setMinValue(minValue);
		picker.setMaxValue(maxValue);
		picker.setFormatter(new NumberPicker.Formatter() {

			@Override
			public String format(int value) {
				// Appends the unit to the number, so each row reads as the value followed by its
				// unit label.
				return value + unit;
			}
		});
		return picker;
	}

	/** Limits the day wheel to the length of the chosen month. */
	private void updateDays() {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		// Sets the calendar to day 1 of the chosen month; getActualMaximum then gives that month's
		// length, so year 2024 with month wheel 2 gives 29. If the day wheel holds a larger value,
		// NumberPicker lowers it to the new maximum.
		calendar.set(year.getValue(), month.getValue() - 1, 1);
		day.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
	}

	public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
		this.timeSelectListener = timeSelectListener;
	}

	/**
	 * Opens the popup with the wheels set to the given time.
	 */
	public void showAtLocation(View parent, int gravity, int x, int y, Date date) {
		Calendar calendar = Calendar.getInstance();
		// A null date leaves the current time in the calendar.
		if (date != null) {
			calendar.setTime(date);
		}
		year.setValue(calendar.get(Calendar.YEAR));
		month.setValue(calendar.get(Calendar.MONTH) + 1);
		// This must run after year and month are set and before day. If the wheel last showed
		// February with maximum 28, setting day 31 for a March date would otherwise exceed the old
		// maximum.
		updateDays();
		day.setValue(calendar.get(Calendar.DAY_OF_MONTH));
		hour.setValue(calendar.get(Calendar.HOUR_OF_DAY));
		min.setValue(calendar.get(Calendar.MINUTE));
		super.showAtLocation(parent, gravity, x, y);
	}

	public interface OnTimeSelectListener {
		void onTimeSelect(Date date);
	}
}
