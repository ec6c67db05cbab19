/*
 * Builds a padded vertical list whose first child is a title TextView added in init, followed by
 * one inflated row per OrdersVo. setDatas clears every row after the title and adds the new ones,
 * each tagged with its index into datas. A row click looks that index up in the current datas and
 * hands the order to the listener. A null or empty group leaves the rows already shown untouched.
 */
package com.valsavel.chemistry.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.entry.Group;
import com.valsavel.chemistry.entry.OrdersVo;
import com.valsavel.chemistry.framework.DensityUtil;
import com.valsavel.chemistry.framework.StringUtils;

/**
 * Vertical list with a fixed title at index 0 and one row per recommended OrdersVo after it; the
 * order counterpart of FocusPushListView.
 */
public class OrderPushListView extends LinearLayout {

	private Context mContext;

	LayoutInflater inflater;

	Group<OrdersVo> datas = new Group<OrdersVo>();

	OnItemClickListener onItemClickListener;

	public OrderPushListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public void setDatas(Group<OrdersVo> datas) {
		if (datas == null || datas.isEmpty())
			return;

		int count = getChildCount();
		// Removes everything after the title, always at index 1, so the title at index 0 stays;
		// with four children, three rows are removed.
		while (count > 1) {
			this.removeViewAt(1);
			count--;
		}

		// Click handlers read this field when tapped, so it must be replaced together with the
		// rows that index into it.
		this.datas = datas;
		int size = datas.size();
		for (int i = 0; i < size; i++) {
			addItemView(i, datas.get(i));
		}
	}

	private void init(Context context) {
		this.mContext = context;
		this.setOrientation(VERTICAL);

		this.setPadding(DensityUtil.dpToPx(this.mContext, 28.44f),
				DensityUtil.dpToPx(this.mContext, 17.55f),
				DensityUtil.dpToPx(this.mContext, 28.44f),
				DensityUtil.dpToPx(this.mContext, 17.55f));

		TextView tvTitle = new TextView(this.mContext);
		tvTitle.setText(R.string.recommend);
		tvTitle.setTextSize(DensityUtil.pxToSp(this.mContext, 54));
		tvTitle.setTextColor(this.mContext.getResources().getColor(R.color.title_bar_text_color));

		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		param.bottomMargin = DensityUtil.pxToDp(context, 22.5f);
		this.addView(tvTitle, param);

		inflater = LayoutInflater.from(this.mContext);
	}

	/**
	 * One row per order; the whole row is the click target.
	 */
	private void addItemView(int position, OrdersVo vo) {
		// The row is inflated with this view as parent but not attached, so its layout params from
		// the XML become LinearLayout params. The addView call below appends it after the earlier
		// rows.
		View itemView = inflater.inflate(R.layout.item_order_info_layout, this, false);
		((TextView) itemView.findViewById(R.id.tv_item_name)).setText(vo.getShowProductType(mContext));
		((TextView) itemView.findViewById(R.id.tv_item_size)).setText(StringUtils.nullToEmpty(
				vo.getSpecifications()) + "  " + StringUtils.nullToEmpty(vo.getManufactorName()));
		((TextView) itemView.findViewById(R.id.tv_item_unit_1)).setText(vo.getShowPrice(mContext));
		((TextView) itemView.findViewById(R.id.tv_item_unit)).setText(vo.getShowPriceType());
		((TextView) itemView.findViewById(R.id.tv_item_unit_size)).setText(StringUtils
				.formatDoubleWithUnit(mContext, vo.getOrderAmount()));

		// The tag holds the row's index in datas, not the child index (one higher: the title).
		itemView.setTag(position);
		itemView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int position = (Integer) v.getTag();
				// A tap does nothing when no listener is set or when the tag's index lies past the
				// end of datas.
				if (datas.size() > position && null != onItemClickListener) {
					onItemClickListener.onClick(datas.get(position));
				}
			}
		});
		this.addView(itemView);
	}

	public interface OnItemClickListener {
		public void onClick(OrdersVo data);
	}

}
