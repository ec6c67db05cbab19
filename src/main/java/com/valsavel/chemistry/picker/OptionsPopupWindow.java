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

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom popup with one or two option wheels and cancel/submit buttons. Submit hands the wheel
 * indexes to the listener and closes the popup. The lists are kept by reference and read again
 * each time the popup opens, so a caller may fill them after setPicker.
 */
public class OptionsPopupWindow extends PopupWindow {

	private NumberPicker options1;
	private NumberPicker options2;

	private ArrayList<String> options1Items;
	/**
	 * When linkage is on, entry i is the second-wheel list for first-wheel item i. When it is off,
	 * only entry 0 is used.
	 */
	private ArrayList<ArrayList<String>> options2Items;
	/** True: the second wheel lists the children of the first wheel's choice. */
	private boolean linkage;

	private int selected1;
	private int selected2;

	private OnOptionsSelectListener optionsSelectListener;

	public OptionsPopupWindow(Context context) {
		super(context);
		View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_options_time, null);
		options1 = (NumberPicker) contentView.findViewById(R.id.options1);
		options2 = (NumberPicker) contentView.findViewById(R.id.options2);
		// Stops the picker's text field from taking focus, so tapping it does not open the soft
		// keyboard.
		options1.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		options2.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		options1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				// Without linkage, the second wheel's list does not depend on the first, so it is
				// left as it is.
				if (linkage) {
					// A new first choice resets the second wheel to its first child.
					fill(options2, secondItems(newVal), 0);
				}
			}
		});
		contentView.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		contentView.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				submit();
			}
		});

		setContentView(contentView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Focus and a background drawable let the back key and outside touches dismiss the popup.
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setAnimationStyle(R.style.popwindow_anim_style);
	}

	public void setPicker(ArrayList<String> optionsItems) {
		// With a null second list, the second wheel is hidden.
		setPicker(optionsItems, null, false);
	}

	public void setPicker(ArrayList<String> options1Items,
			ArrayList<ArrayList<String>> options2Items, boolean linkage) {
		this.options1Items = options1Items;
		this.options2Items = options2Items;
		this.linkage = linkage;
		refresh();
	}

	public void setSelectOptions(int option1) {
		setSelectOptions(option1, 0);
	}

	/**
	 * Indexes out of range are clamped when the wheels are filled. option2 indexes the list that
	 * belongs to the first wheel's value.
	 */
	public void setSelectOptions(int option1, int option2) {
		selected1 = option1;
		selected2 = option2;
		refresh();
	}

	public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
		this.optionsSelectListener = optionsSelectListener;
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		// The lists may have been filled since setPicker.
		refresh();
		super.showAtLocation(parent, gravity, x, y);
	}

	private void refresh() {
		fill(options1, options1Items, selected1);
		if (options2Items == null) {
			options2.setVisibility(View.GONE);
		} else {
			// Filled after the first wheel, so that its clamped value picks the child list.
			fill(options2, secondItems(options1.getValue()), selected2);
		}
	}

	private List<String> secondItems(int option1) {
		// Example: with 3 child lists and linkage off, every first choice shows list 0. With
		// linkage on, choice 2 shows list 2.
		int index = linkage ? option1 : 0;
		// A missing child list yields null, which leaves the second wheel empty.
		if (options2Items == null || index >= options2Items.size()) {
			return null;
		}
		return options2Items.get(index);
	}

	private void submit() {
		int option1 = options1.getValue();
		// With no second wheel, option2 is reported as 0.
		int option2 = options2Items == null ? 0 : options2.getValue();
		// With nothing listed on a shown wheel there is no choice to hand over.
		boolean hasChoice = options1Items != null && option1 < options1Items.size()
				&& (options2Items == null || hasItem(secondItems(option1), option2));
		if (hasChoice && optionsSelectListener != null) {
			optionsSelectListener.onOptionsSelect(option1, option2, 0);
		}
		dismiss();
	}

	private static boolean hasItem(List<String> items, int index) {
		return items != null && index < items.size();
	}

	/**
	 * Shows the items on the wheel with the given index selected (clamped to the list); an empty
	 * wheel stays in place but shows nothing.
	 */
	private static void fill(NumberPicker picker, List<String> items, int selection) {
		// Displayed values are cleared before the range changes, since a displayed array shorter
		// than the new range makes NumberPicker fail.
		picker.setDisplayedValues(null);
		picker.setMinValue(0);
		if (items == null || items.isEmpty()) {
			picker.setMaxValue(0);
			// INVISIBLE keeps the wheel's space, so the other wheel does not move.
			picker.setVisibility(View.INVISIBLE);
			return;
		}
		picker.setMaxValue(items.size() - 1);
		picker.setDisplayedValues(items.toArray(new String[items.size()]));
		// Example: with 3 items, selection 5 shows index 2 and selection -1 shows index 0.
		picker.setValue(Math.max(0, Math.min(selection, items.size() - 1)));
		picker.setWrapSelectorWheel(false);
		picker.setVisibility(View.VISIBLE);
	}

	/**
	 * Receives the chosen indexes; options3 is always 0 as there is no third wheel.
	 */
	public interface OnOptionsSelectListener {
		void onOptionsSelect(int options1, int option2, int options3);
	}
}
