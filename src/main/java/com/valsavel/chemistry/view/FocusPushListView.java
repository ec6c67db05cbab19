/*
 * Vertical list with a fixed title row followed by one inflated row per FocusVo, each row passing
 * its entry to a click listener. init adds the title as child 0 and prepares the inflater, and
 * both setDatas and addData rely on it. setDatas rebuilds every row after the title, while addData
 * appends one row. The click handlers and these methods share datas, because each row keeps only
 * its index and looks up its entry on click.
 */
package com.valsavel.chemistry.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.entry.FocusVo;
import com.valsavel.chemistry.entry.Group;
import com.valsavel.chemistry.framework.DensityUtil;
import com.valsavel.chemistry.framework.StringUtils;

@SuppressLint("NewApi")
public class FocusPushListView extends LinearLayout {

	private Context mContext;

	LayoutInflater inflater;

	/**
	 * The group starts empty, so addData works before any setDatas call.
	 */
	Group<FocusVo> datas = new Group<FocusVo>();

	public FocusPushListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public FocusPushListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public FocusPushListView(Context context) {
		super(context);
		init(context);
	}
	
	OnItemClickListener onItemClickListener;
	
	public OnItemClickListener getOnItemClickListener() {
		return onItemClickListener;
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public Group<FocusVo> getDatas() {
		return datas;
	}

	public void setDatas(Group<FocusVo> datas) {
		// Null or empty input leaves the current rows and data untouched, so this method cannot
		// clear the list.
		if (datas == null || datas.isEmpty())
			return;
		
		int count =  getChildCount();
		// Child 0 is the title added in init. Removing index 1 repeatedly drops every data row but
		// keeps the title.
		while(count > 1){
			this.removeViewAt(1);
			count--;
		}
		
		// This keeps the caller's group itself, so later addData calls append to that same object.
		this.datas = datas;
		int size = datas.size();
		for (int i = 0; i < size; i++) {
			addItemView(i, datas.get(i));
		}
	}

	public void addData(FocusVo vo) {
		this.datas.add(vo);
		// The index is the new last position, which matches the tag the click handler looks up.
		addItemView(datas.size() - 1, vo);
	}

	private void init(Context context) {

		this.mContext = context;
		this.setOrientation(VERTICAL);

		// 四周padding
		this.setPadding(DensityUtil.dpToPx(this.mContext, 28.44f),
				DensityUtil.dpToPx(this.mContext, 17.55f),
				DensityUtil.dpToPx(this.mContext, 28.44f),
				DensityUtil.dpToPx(this.mContext, 17.55f));

		// add tv title
		TextView tvTitle = new TextView(this.mContext);
		tvTitle.setText("今日焦点");
		tvTitle.setTextSize(DensityUtil.pxToSp(this.mContext, 54));
		tvTitle.setTextColor(this.mContext.getResources().getColor(R.color.title_bar_text_color));

		android.widget.LinearLayout.LayoutParams param = new android.widget.LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		param.bottomMargin = DensityUtil.pxToDp(context, 22.5f);

		this.addView(tvTitle, param);

		inflater = LayoutInflater.from(this.mContext);

	}
	
	/**今日焦点每条条目都是点击事件
	 */
	private void addItemView(int position,FocusVo vo) {
		View itemView = inflater.inflate(R.layout.item_focusinfo_layout, null); 
		((TextView)itemView.findViewById(R.id.tv_focus_t1)).setText(vo.getTitle());
		TextView t2 = (TextView)itemView.findViewById(R.id.tv_focus_t2);
		t2.setText(StringUtils.formatMoney(vo.getStartValue()));
		TextView t3 = (TextView)itemView.findViewById(R.id.tv_focus_t3);
		t3.setText(StringUtils.formatMoney(vo.getEndValue()));
		// Only positive end values change colour. Zero or negative values keep the layout's
		// colour.
		if(vo.getEndValue()>0){
			t2.setTextColor(mContext.getResources().getColor(R.color.daily_focus_red));	
			t3.setTextColor(mContext.getResources().getColor(R.color.daily_focus_red));	
		}
		
		//Item 点击事件相应
		View view_focus_item = itemView.findViewById(R.id.view_focus_item);
		view_focus_item.setClickable(true);
		view_focus_item.setFocusable(true);
		// Storing the position as a tag lets every row use the same kind of handler. The size
		// check on click skips indexes past the current data.
		view_focus_item.setTag(position);
		view_focus_item.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				int position = (Integer) v.getTag();
				if(datas.size()>position && null != onItemClickListener){
					onItemClickListener.onClick(datas.get(position));
				}
			}
		});
		this.addView(itemView, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
	}
	
	public interface OnItemClickListener {
		public void onClick(FocusVo data);
	}

}
