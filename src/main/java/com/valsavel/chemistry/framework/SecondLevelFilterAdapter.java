/*
 * Lists FilterItem labels in its own row layout. It highlights the row whose code equals the
 * stored selection, or the first row while nothing is selected. setSelectedValue updates the
 * selection and invalidates the list. setSelectedValueSilently updates it without a repaint.
 * getSelectedName and getSelectedValue read the selection back.
 */
package com.valsavel.chemistry.framework;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valsavel.chemistry.R;

/**
 * Same as the first filter adapter but with a grey unselected background.
 */
public class SecondLevelFilterAdapter extends AutoTypeAdapter<FilterItem> {

	/**
	 * Null until a value is set; after that the setters cannot restore null, because they
	 * dereference their argument.
	 */
	private String selectedValue=null;
	private Context context;
	public SecondLevelFilterAdapter(Context context) {
		super(context);
		this.context = context;
	}

	
	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder holder = null;
		if (view == null) {
			holder = new ViewHolder();
			// Its own row layout, though the TextView id is the same one the other filter adapters
			// look up.
			view = inflater.inflate(R.layout.item_select_text_layout2, null);
			holder.nameText = (TextView) view.findViewById(R.id.tv_item_filter);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		FilterItem item = items.get(i);
		holder.nameText.setText(item.getLabel());
		
		// Three cases: a null selection highlights row 0 only; a non-blank selection highlights
		// the matching code and greys the rest; a blank selection greys every row.
		if(selectedValue == null && i == 0) {
			holder.nameText.setBackgroundColor(context.getResources().getColor(R.color.person_line_bg));
		}else if(!StringUtils.isBlank(selectedValue)) {
			holder.nameText.setBackgroundColor(selectedValue.equals(item.getCode()) ? context.getResources().getColor(R.color.person_line_bg) : context.getResources().getColor(R.color.normal_app_grey));
		}else {
			holder.nameText.setBackgroundColor(context.getResources().getColor(R.color.normal_app_grey));
		}
		return view;
	}
	
	public void setSelectedValue(String selectedValue) {
		// The argument must be non-null. Equal values return without invalidating, so repeated
		// calls with the same code cost nothing.
		if(!selectedValue.equals(this.selectedValue)) {
			this.selectedValue = selectedValue;
			notifyDataSetInvalidated();
		}
	}
	
	public void setSelectedValueSilently(String selectedValue) {
		// Skips the notify, so rows already on screen keep their old background until they are
		// rebound.
		if(!selectedValue.equals(this.selectedValue)) {
			this.selectedValue = selectedValue;
		}
	}
	
	/**
	 * Returns the matching label, or 无 when no code matches.
	 */
	public String getSelectedName() {
		// Compares each item code to the selection in list order and returns the first match; a
		// null selection matches nothing.
		for(int i=0;i<items.size();i++) {
			FilterItem item = items.get(i);
			if(item.getCode().equals(selectedValue)) {
				return item.getLabel();
			}
		}
		return "无";
	}
	
	/**
	 * Returns the raw selected code.
	 */
	public String getSelectedValue() {
		return selectedValue;
	}

	class ViewHolder {
		TextView nameText;
	}
}
