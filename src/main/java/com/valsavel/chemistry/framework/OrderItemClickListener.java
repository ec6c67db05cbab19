/*
 * Handles taps on the order selection list by opening a detail activity for the tapped order,
 * passing the order object itself as the "obj" extra.
 */
package com.valsavel.chemistry.framework;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valsavel.chemistry.activity.PurchaseDetailActicity;
import com.valsavel.chemistry.activity.SupplyDetailActivity;

class OrderItemClickListener implements AdapterView.OnItemClickListener
{
    final OrderSelectFragment fragment;

    OrderItemClickListener(OrderSelectFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id)
    {
        // List positions run one ahead of the orders index, so row 1 maps to orders[0]. After the
        // shift, row 0 gives -1, and the check below ignores it, along with rows past the end and
        // orders whose invalid() is true.
        position--;
        if (position > -1
                && position < this.fragment.orders.size()
                && !this.fragment.orders.get(position).invalid())
        {
            // Order type 1 opens the purchase detail screen; any other type opens the supply
            // detail screen.
            if (this.fragment.getOrderType() == 1)
            {
                Intent intent = new Intent(this.fragment.getActivity(),
                        PurchaseDetailActicity.class);
                intent.putExtra("obj", this.fragment.orders.get(position));
                this.fragment.startActivity(intent);
            }
            else
            {
                Intent intent = new Intent(this.fragment.getActivity(),
                        SupplyDetailActivity.class);
                intent.putExtra("obj", this.fragment.orders.get(position));
                this.fragment.startActivity(intent);
            }

        }
    }

}
