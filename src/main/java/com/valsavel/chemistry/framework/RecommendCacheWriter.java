/*
 * Rewrites the "recommend" table with HomeFragment's current recommended orders on a pool thread,
 * reading the list when it runs. An empty list keeps the old rows.
 */
package com.valsavel.chemistry.framework;

import com.valsavel.chemistry.databases.DatabaseFacade;
import com.valsavel.chemistry.entry.OrdersVo;

class RecommendCacheWriter implements Runnable {
    final RecommendOrdersTask task;

    RecommendCacheWriter(RecommendOrdersTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (!task.fragment.orders.isEmpty()) {
            DatabaseFacade.clear("recommend");
            for (OrdersVo order : task.fragment.orders) {
                DatabaseFacade.insertInto(order, "recommend");
            }
        }
    }
}
