/*
 * Shows or hides MyFragment's two notice badges from a map of counts. Key 1 drives the purchase
 * badge and key 2 the supply badge.
 */
package com.valsavel.chemistry.framework;

import android.view.View;

import java.util.Map;

class OrderNoticeRunnable implements Runnable {
    final OrderNoticeCallback callback;
    private final Map orderCounts;

    OrderNoticeRunnable(OrderNoticeCallback callback, Map msg) {
        this.callback = callback;
        this.orderCounts = msg;
    }

    @Override
    public void run() {
        if (orderCounts != null && orderCounts.size() > 0) {
            Integer count = (Integer) orderCounts.get(1);
            // A badge shows only for a count above zero; a missing key or a zero hides it. For
            // example, {1=3} shows the purchase badge and hides the supply badge.
            if (count != null && count > 0) {
                callback.fragment.purchaseMsgIcon.setVisibility(View.VISIBLE);
            } else {
                callback.fragment.purchaseMsgIcon.setVisibility(View.GONE);
            }

            count = (Integer) orderCounts.get(2);
            if (count != null && count > 0) {
                callback.fragment.supplyMsgIcon.setVisibility(View.VISIBLE);
            } else {
                callback.fragment.supplyMsgIcon.setVisibility(View.GONE);
            }
        } else {
            // A null or empty map hides both badges.
            callback.fragment.purchaseMsgIcon.setVisibility(View.GONE);
            callback.fragment.supplyMsgIcon.setVisibility(View.GONE);
        }
    }
}
