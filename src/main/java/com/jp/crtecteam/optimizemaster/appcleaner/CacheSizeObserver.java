package com.jp.crtecteam.optimizemaster.appcleaner;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;

class CacheSizeObserver extends IPackageStatsObserver.Stub {
    final AppCacheActivity owner;

    String packageName;
    int uid;
    CacheSizeObserver(AppCacheActivity appCacheActivity, int param, String param2) {
        super();
        this.owner = appCacheActivity;
        this.uid = param;
        this.packageName = param2;
    }

    @Override
    public void onGetStatsCompleted(PackageStats packageStats, boolean succeed) {
        long dataSize, cacheSize, codeSize;

        try {
            dataSize = Long.valueOf(String.valueOf(packageStats.dataSize));
            cacheSize = Long.valueOf(String.valueOf(packageStats.cacheSize));
            codeSize = Long.valueOf(String.valueOf(packageStats.codeSize));
            // One total per callback is appended, so items follows callback order, not any package
            // order.
            this.owner.items.add(Long.valueOf(dataSize + cacheSize + codeSize));
        } catch (IllegalStateException e) {
            // A failed read still appends 0, keeping exactly one entry per callback.
            this.owner.items.add(Integer.valueOf(0));
        }
    }
}
