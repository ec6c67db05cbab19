package com.valsavel.chemistry.framework;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.entry.Group;
import com.valsavel.chemistry.entry.OrdersSubVo;

/**
 * Rows of trades (sub-orders): product and maker, the contact, quantity, unit price and total.
 * The type says whose list it is and so how the contact is labelled: 1 and 2 are the user's own
 * trades, 3 the purchases on the user's supply order, 4 the supplies to the user's purchase order.
 */
public class OrdersSubAdapter extends AutoTypeAdapter<OrdersSubVo> {

	private Context context;

	/**
	 * The default 1 gets the generic contact label. So does 2 or any type other than 3 and 4.
	 */
	private int type = 1;

	public OrdersSubAdapter(Context context) {
		super(context);
		this.context = context;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setOrders(Group<OrdersSubVo> orders) {
		setItems(orders);
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.item_trade_layout, viewGroup, false);
			holder.title = (TextView) view.findViewById(R.id.tv_trade_title);
			holder.person = (TextView) view.findViewById(R.id.tv_supplier);
			holder.num = (TextView) view.findViewById(R.id.tv_num);
			holder.price = (TextView) view.findViewById(R.id.tv_price);
			holder.total = (TextView) view.findViewById(R.id.tv_total_price);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		OrdersSubVo trade = items.get(i);
		holder.title.setText(CategoryData.getLevel3Name(context, trade.getProductType()) + "  "
				+ StringUtils.nullToEmpty(trade.getManufactorName()));
		// The label string takes one argument: the contact person and phone joined by two spaces.
		holder.person.setText(context.getString(personLabel(),
				StringUtils.nullToEmpty(trade.getContactPerson()) + "  "
						+ StringUtils.nullToEmpty(trade.getContactPhone())));
		holder.num.setText(context.getString(R.string.trade_row_num,
				StringUtils.formatDoubleWithUnit(context, trade.getTradeAmount())));
		holder.price.setText(context.getString(R.string.trade_row_price,
				StringUtils.formatMoney(trade.getFinalPrice())));
		holder.total.setText(context.getString(R.string.trade_row_total,
				StringUtils.formatMoney(trade.getTradeAmount() * trade.getFinalPrice())));
		return view;
	}

	private int personLabel() {
		switch (type) {
		case 3:
			return R.string.trade_row_purchaser;
		case 4:
			return R.string.trade_row_supplier;
		default:
			return R.string.trade_row_person;
		}
	}

	class ViewHolder {
		TextView title;
		TextView person;
		TextView num;
		TextView price;
		TextView total;
	}
}
