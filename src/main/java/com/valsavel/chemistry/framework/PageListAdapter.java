/*
 * Serves a fixed list of page views to a ViewPager. Each page is added to the pager when it is
 * instantiated and removed when it is destroyed, and the view itself serves as the key object for
 * its page.
 */
package com.valsavel.chemistry.framework;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * PagerAdapter，有多个页面时，把每个页面放到辅助类中
 */
public class PageListAdapter extends PagerAdapter{
	private List<View> pageViews;
	
	public PageListAdapter(List<View> pageViews){
		// A null list becomes empty, so getCount returns 0 instead of failing.
		if(pageViews == null){
			this.pageViews = new ArrayList<View>();
		}else{
			this.pageViews = pageViews;
		}
	}
	@Override
	public int getCount() {
		return pageViews.size();
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity check works because instantiateItem returns the page view itself as the key.
		return view == object;
	}
	
	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager)container).addView(pageViews.get(position));
		return pageViews.get(position);
	}
	
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager)container).removeView((View)object);
	}
}
