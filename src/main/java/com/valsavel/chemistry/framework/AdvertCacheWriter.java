/*
 * Replaces the rows cached in the "infomation" table with HomeFragment's current advert list.
 * AdvertTask queues it on ThreadPoolManager, so the database work runs on a pool thread.
 */
package com.valsavel.chemistry.framework;

import com.valsavel.chemistry.databases.DatabaseFacade;
import com.valsavel.chemistry.entry.AdvertVo;

class AdvertCacheWriter implements Runnable {
    final AdvertTask task;

    AdvertCacheWriter(AdvertTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // An empty list leaves the previously cached rows in place instead of wiping them.
        if (!task.fragment.adverts.isEmpty()) {
            DatabaseFacade.clear("infomation");
            for (AdvertVo advert : task.fragment.adverts) {
                LogUtil.logInfo("HomeFragment", "AdvertVo:" + advert);
                DatabaseFacade.insertInto(advert, "infomation");
            }
        }
    }
}
