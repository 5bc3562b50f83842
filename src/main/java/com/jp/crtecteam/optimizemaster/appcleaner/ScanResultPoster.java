/*
 * Adds one scanned AppCacheInfo to the shared CacheEntryStore when run, on whatever thread runs
 * the handler that AppScanTask posts it to.
 */
package com.jp.crtecteam.optimizemaster.appcleaner;

import com.jp.crtecteam.optimizemaster.model.AppCacheInfo;
import com.jp.crtecteam.optimizemaster.process.CacheEntryStore;

/**
 * Runnable for adding the results
 */
class ScanResultPoster implements Runnable {
    private final AppCacheInfo appCacheInfo;
    final AppScanTask task;


	ScanResultPoster(AppScanTask appScanTask, AppCacheInfo mEntry) {
        task = appScanTask;
        appCacheInfo = mEntry;
    }

    /*
     * Add data to the ArrayList
     */
    @Override
    public void run() {
        CacheEntryStore.getInstance().addEntry(appCacheInfo);
    }
}
