/*
 * Reacts to actions on rows of the release order list. Tapping an order may open its sub-order
 * screen, and tapping a phone number shows a confirm dialog that runs a CallPhoneTask for the
 * call.
 */
package com.valsavel.chemistry.framework;

import android.content.Intent;

import com.valsavel.chemistry.activity.TradeOrderSubActivity;
import com.valsavel.chemistry.entry.OrdersVo;

class OrderItemListener implements OrderAdapter.OrderAdapterListener
{
    final ReleaseOrderFragment fragment;

    OrderItemListener(ReleaseOrderFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onOrderClick(int index)
    {
        if (index < this.fragment.orders.size())
        {
            OrdersVo order = this.fragment.orders.get(index);
            // Only statuses above 2, other than 4, open the sub-order screen: 3 or 5 do, while 0
            // to 2 and 4 are ignored. The fragment's order type goes along as "type".
            if (order.getCurrentStatus() > 2
                    && order.getCurrentStatus() != 4)
            {
                Intent intent = new Intent(this.fragment.getActivity(),
                        TradeOrderSubActivity.class);
                intent.putExtra("type", this.fragment.orderType);
                intent.putExtra("obj", order);
                this.fragment.startActivity(intent);
            }
        }
    }

    @Override
    public void onPhoneClick(final String phone)
    {
        // The CallPhoneTask is handed to the dialog as the action to run, and it reaches the
        // fragment through this listener's field.
        DialogUtils.showCallDialog(this.fragment.getActivity(), phone, new CallPhoneTask(
                this, phone), null);

    }
}
