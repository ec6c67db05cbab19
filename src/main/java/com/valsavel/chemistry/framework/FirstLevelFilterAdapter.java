/*
 * Lists FilterItem labels and highlights the row whose code equals the selected value, or the
 * first row while nothing is selected. setSelectedValue changes the selection and invalidates the
 * list so the rows repaint. setSelectedValueSilently changes it without notifying. getSelectedName
 * maps the stored code back to its label.
 */
package com.valsavel.chemistry.framework;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valsavel.chemistry.R;

public class FirstLevelFilterAdapter extends AutoTypeAdapter<FilterItem> {

	/**
	 * Null means no choice has been made yet; getView then highlights row 0.
	 */
	private String selectedValue=null;
	private Context context;
	public FirstLevelFilterAdapter(Context context) {
		super(context);
		this.context = context;
	}

	public void setSelectedValue(String selectedValue) {
		// The new value is dereferenced, so it must not be null; an unchanged value skips the
		// redraw.
		if(!selectedValue.equals(this.selectedValue)) {
			this.selectedValue = selectedValue;
			notifyDataSetInvalidated();
		}
	}
	
	public void setSelectedValueSilently(String selectedValue) {
		// No notify here, so visible rows keep their old highlight until they are rebound.
		if(!selectedValue.equals(this.selectedValue)) {
			this.selectedValue = selectedValue;
		}
	}
	
	public String getSelectedValue() {
		return selectedValue;
	}
	
	public String getSelectedName() {
		for(int i=0;i<items.size();i++) {
			FilterItem item = items.get(i);
			if(item.getCode().equals(selectedValue)) {
				return item.getLabel();
			}
		}
		// Fallback when no item code matches, which includes a null selection.
		return "无";
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder holder = null;
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.item_select_text_layout1, null);
			holder.nameText = (TextView) view.findViewById(R.id.tv_item_filter);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		FilterItem item = items.get(i);
		holder.nameText.setText(item.getLabel());
		
		// Example: with selection "b" and codes a, b and c, only the b row gets the highlight
		// colour. A blank selection leaves every row white.
		if(selectedValue == null && i == 0) {
			holder.nameText.setBackgroundColor(context.getResources().getColor(R.color.person_line_bg));
		}else if(!StringUtils.isBlank(selectedValue)) {
			holder.nameText.setBackgroundColor(selectedValue.equals(item.getCode()) ? context.getResources().getColor(R.color.person_line_bg) : context.getResources().getColor(R.color.white));
		}else {
			holder.nameText.setBackgroundColor(context.getResources().getColor(R.color.white));
		}
		return view;
	}

	class ViewHolder {
		TextView nameText;
	}
}
