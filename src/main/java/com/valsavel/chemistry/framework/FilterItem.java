/*
 * Node of a filter tree holding a code, a display label, a selection flag and an optional child
 * group. The group is created lazily by the first addChild, so getChildren returns null until
 * then. updateChildSelection sets every child's flag from a comma-separated id list.
 */
package com.valsavel.chemistry.framework;

import com.valsavel.chemistry.entry.AutoType;
import com.valsavel.chemistry.entry.Group;

import java.util.Arrays;

public class FilterItem  implements AutoType{
	private String code;
	private String label;
	private boolean selected=false;
	private Group<FilterItem> children;
	public FilterItem(){}
	public FilterItem(String code,String label,boolean selected){
		this.code=code;
		this.label=label; 
		this.selected=selected;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public void addChild(FilterItem child){
		if(this.children==null){
			this.children = new Group<FilterItem>();
		}
		this.children.add(child);
	} 
	/**
	 * Returns at once for null or empty children. Otherwise each child is reassigned, so
	 * non-matching children are cleared: "3,7" selects codes "3" and "7" and deselects the rest.
	 * selectedIds must be non-null.
	 */
	public void updateChildSelection(String selectedIds){
		if(this.children==null||this.children.isEmpty())return;
		for(FilterItem item:this.children){
			// The ids are joined with commas, as StringUtils.joinSelectedNames does.
			item.selected = Arrays.asList(selectedIds.split(",")).contains(String.valueOf(item.code));
		}
	}
	public Group<FilterItem> getChildren() {
		return children;
	}
	public void setChildren(Group<FilterItem> children) {
		this.children = children;
	}
	public boolean isSelected() {
		return selected;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
}
