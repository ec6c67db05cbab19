/*
 * Binds each OrdersVo to a recycled item_release_layout row whose views sit in a ViewHolder. The
 * same holder is tagged on both the row and its phone view, and getView refreshes its position on
 * every bind. Because of this, the two shared click listeners can find the current order index
 * from whichever view was tapped and pass it, or that order's phone, to OrderAdapterListener.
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
 * Rows of the user's released orders. A tap on a row reports its index in the orders (no list
 * header offset); a tap on the phone line reports the order's contact phone.
 */
public class OrderAdapter extends AutoTypeAdapter<OrdersVo> {

	private Context context;

	/**
	 * May be null, in which case both kinds of tap are ignored.
	 */
	private OrderAdapterListener orderListener;

	public OrderAdapter(Context context) {
		super(context);
		this.context = context;
	}

	public void setOrders(Group<OrdersVo> orders) {
		setItems(orders);
	}

	public void setOrderListener(OrderAdapterListener orderListener) {
		this.orderListener = orderListener;
	}

	/**
	 * One instance serves every row; it takes the index from the holder in the tapped row's tag.
	 */
	private final View.OnClickListener rowClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (orderListener != null) {
				orderListener.onOrderClick(((ViewHolder) v.getTag()).position);
			}
		}
	};

	private final View.OnClickListener phoneClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (orderListener != null) {
				// Looks the order up in items at tap time using the holder's current position,
				// then passes its phone as stored, which may be null.
				orderListener.onPhoneClick(items.get(((ViewHolder) v.getTag()).position).getContactPhone());
			}
		}
	};

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.item_release_layout, viewGroup, false);
			holder.code = (TextView) view.findViewById(R.id.tv_trade_code);
			holder.status = (TextView) view.findViewById(R.id.tv_trade_status);
			holder.name = (TextView) view.findViewById(R.id.tv_item_name);
			holder.numAddress = (TextView) view.findViewById(R.id.tv_num_address);
			holder.price = (TextView) view.findViewById(R.id.tv_price);
			holder.phone = (TextView) view.findViewById(R.id.tv_entrusted_content);
			holder.phone.setOnClickListener(phoneClickListener);
			// The phone view shares the row's holder, so phoneClickListener sees the same position
			// the row does.
			holder.phone.setTag(holder);
			view.setOnClickListener(rowClickListener);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// Must be set on every bind. A recycled view keeps its old holder, and without this line a
		// tap would report the index the row showed before.
		holder.position = i;
		OrdersVo order = items.get(i);
		holder.phone.setText(context.getString(R.string.order_contact_phone,
				StringUtils.nullToEmpty(order.getContactPhone())));
		holder.code.setText(context.getString(R.string.trade_row_code,
				StringUtils.nullToEmpty(order.getOrdersId())));
		// Valid orders get an empty string so that a recycled row drops a label left over from an
		// invalid order.
		holder.status.setText(order.invalid() ? context.getString(R.string.order_invalid_label) : "");
		holder.name.setText(order.getShowProductType(context) + "  "
				+ StringUtils.nullToEmpty(order.getSpecifications()));
		holder.numAddress.setText(StringUtils.formatDoubleWithUnit(context, order.getOrderAmount())
				+ "  " + order.getShowAddressCity(context));
		String price = order.getShowPrice(context);
		// When the formatted price is blank, the row shows the price type instead.
		holder.price.setText(StringUtils.isBlank(price) ? order.getShowPriceType() : price);
		return view;
	}

	class ViewHolder {
		int position;
		TextView code;
		TextView status;
		TextView name;
		TextView numAddress;
		TextView price;
		TextView phone;
	}

	/**
	 * onOrderClick gets the row's index in the orders; onPhoneClick the number to call.
	 */
	public interface OrderAdapterListener {
		void onOrderClick(int index);

		void onPhoneClick(String phone);
	}
}
