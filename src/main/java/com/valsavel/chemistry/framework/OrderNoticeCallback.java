/*
 * Receives order-notice counts from MessagePoller and hands them to OrderNoticeRunnable on the UI
 * thread. Counts are skipped once the fragment has no activity.
 */
package com.valsavel.chemistry.framework;

import java.util.Map;

class OrderNoticeCallback implements MessagePoller.OrderNoticeListener {
    final MyFragment fragment;

    OrderNoticeCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void orderNotice(Map<Integer, Integer> msg) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new OrderNoticeRunnable(this, msg));
        }
    }
}
