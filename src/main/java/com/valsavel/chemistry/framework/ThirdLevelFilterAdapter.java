/*
 * Lists FilterItem labels in a third row layout, with a white background for rows that are not
 * selected. The row whose code equals the stored selection is highlighted, or row 0 while the
 * selection is null. setSelectedValue repaints through notifyDataSetInvalidated.
 * setSelectedValueSilently only stores the value, and getSelectedName looks up the label for the
 * stored code.
 */
package com.valsavel.chemistry.framework;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valsavel.chemistry.R;

public class ThirdLevelFilterAdapter extends AutoTypeAdapter<FilterItem> {

	/**
	 * Null means no pick yet, which getView shows by highlighting the first row.
	 */
	private String selectedValue=null;
	private Context context;
	public ThirdLevelFilterAdapter(Context context) {
		super(context);
		this.context = context;
	}


	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder holder = null;
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.item_select_text_layout3, null);
			holder.nameText = (TextView) view.findViewById(R.id.tv_item_filter);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		FilterItem item = items.get(i);
		holder.nameText.setText(item.getLabel());

		// Example: with selection "x", a row whose code is "x" gets the highlight and every other
		// row is white. An empty or whitespace selection whitens all rows.
		if(selectedValue == null && i == 0) {
			holder.nameText.setBackgroundColor(context.getResources().getColor(R.color.person_line_bg));
		}else if(!StringUtils.isBlank(selectedValue)) {
			holder.nameText.setBackgroundColor(selectedValue.equals(item.getCode()) ? context.getResources().getColor(R.color.person_line_bg) : context.getResources().getColor(R.color.white));
		}else {
			holder.nameText.setBackgroundColor(context.getResources().getColor(R.color.white));
		}
		return view;
	}

	public void setSelectedValue(String selectedValue) {
		// The argument is dereferenced, so null is not accepted. An unchanged value returns
		// without invalidating the list.
		if(!selectedValue.equals(this.selectedValue)) {
			this.selectedValue = selectedValue;
			notifyDataSetInvalidated();
		}
	}

	public void setSelectedValueSilently(String selectedValue) {
		// Stores the value with no notify, so the visible highlight changes only on the next bind.
		if(!selectedValue.equals(this.selectedValue)) {
			this.selectedValue = selectedValue;
		}
	}

	public String getSelectedValue() {
		return selectedValue;
	}

	public String getSelectedName() {
		// Returns the label of the first item whose code equals the selection, scanning in list
		// order.
		for(int i=0;i<items.size();i++) {
			FilterItem item = items.get(i);
			if(item.getCode().equals(selectedValue)) {
				return item.getLabel();
			}
		}
		// Returned when nothing matches, including when no selection has been made.
		return "无";
	}

	class ViewHolder {
		TextView nameText;
	}
}
