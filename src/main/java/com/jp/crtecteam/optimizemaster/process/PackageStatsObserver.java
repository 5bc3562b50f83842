/*
 * Receives one package's stats from getPackageSizeInfo, stores the cache size in the requesting
 * CacheCleaner, and counts down the latch that getPackageCacheSize waits on.
 */
package com.jp.crtecteam.optimizemaster.process;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;

import java.util.concurrent.CountDownLatch;

/**
 * 包大小查询结果观察者
 */
class PackageStatsObserver extends IPackageStatsObserver.Stub {

    final CacheCleaner cleaner;
    private final CountDownLatch latch;

    PackageStatsObserver(CacheCleaner cacheCleaner, CountDownLatch cl) {
        cleaner = cacheCleaner;
        latch = cl;
    }

    @Override
    public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) {
        /* Ignore packages that report exactly 12KB of cache */
        if (pStats.cacheSize != 12288) {
            cleaner.cacheSize = pStats.cacheSize;
        }
        // The latch is counted down in every case so the waiting call resumes; a skipped size
        // leaves the earlier reset value of 0.
        latch.countDown();
    }

}
