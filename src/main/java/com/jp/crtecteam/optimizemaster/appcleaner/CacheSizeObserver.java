/*
 * Receives PackageStats for one package and appends that package's data, cache and code sizes,
 * summed, to the owner's appSizes list.
 */
package com.jp.crtecteam.optimizemaster.appcleaner;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;

class CacheSizeObserver extends IPackageStatsObserver.Stub {
    final AppCacheActivity owner;

    String packageName;
    int processId;
    CacheSizeObserver(AppCacheActivity appCacheActivity, int processId, String packageName) {
        super();
        this.owner = appCacheActivity;
        this.processId = processId;
        this.packageName = packageName;
    }

    @Override
    public void onGetStatsCompleted(PackageStats packageStats, boolean succeed) {
        long dataSize, cacheSize, codeSize;

        try {
            dataSize = packageStats.dataSize;
            cacheSize = packageStats.cacheSize;
            codeSize = packageStats.codeSize;
            // One total per callback is appended, so appSizes follows callback order, not any
            // package order.
            this.owner.appSizes.add(Long.valueOf(dataSize + cacheSize + codeSize));
        } catch (IllegalStateException e) {
            // On IllegalStateException a 0 is added instead, as an Integer, so the list can hold
            // both Long and Integer entries.
            this.owner.appSizes.add(Integer.valueOf(0));
        }
    }
}
