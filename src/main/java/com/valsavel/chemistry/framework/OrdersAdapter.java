/*
 * Binds each OrdersVo to a recycled item_order_info_layout row. A ViewHolder stored in the view's
 * tag caches the five TextViews, so findViewById runs only when a row is first inflated. Every
 * field is rewritten on each bind.
 */
package com.valsavel.chemistry.framework;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.entry.Group;
import com.valsavel.chemistry.entry.OrdersVo;

/**
 * Rows of the order search and filter lists: product, specification and maker, price, price type
 * and quantity. An order that is no longer valid says so in place of its price type.
 */
public class OrdersAdapter extends AutoTypeAdapter<OrdersVo> {

	private Context context;

	public OrdersAdapter(Context context) {
		super(context);
		this.context = context;
	}

	public void setOrders(Group<OrdersVo> orders) {
		setItems(orders);
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.item_order_info_layout, viewGroup, false);
			holder.name = (TextView) view.findViewById(R.id.tv_item_name);
			holder.size = (TextView) view.findViewById(R.id.tv_item_size);
			holder.price = (TextView) view.findViewById(R.id.tv_item_unit_1);
			holder.priceType = (TextView) view.findViewById(R.id.tv_item_unit);
			holder.amount = (TextView) view.findViewById(R.id.tv_item_unit_size);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		OrdersVo order = items.get(i);
		holder.name.setText(order.getShowProductType(context));
		// Null specification or maker becomes empty text, so a missing value never prints as
		// "null".
		holder.size.setText(StringUtils.nullToEmpty(order.getSpecifications()) + "  "
				+ StringUtils.nullToEmpty(order.getManufactorName()));
		holder.price.setText(order.getShowPrice(context));
		// Both branches set text, so a recycled row never keeps the invalid label from its
		// previous order.
		holder.priceType.setText(order.invalid() ? context.getString(R.string.order_invalid_label)
				: order.getShowPriceType());
		// The quantity is formatted together with its unit through the context's resources.
		holder.amount.setText(StringUtils.formatDoubleWithUnit(context, order.getOrderAmount()));
		return view;
	}

	class ViewHolder {
		TextView name;
		TextView size;
		TextView price;
		TextView priceType;
		TextView amount;
	}
}
