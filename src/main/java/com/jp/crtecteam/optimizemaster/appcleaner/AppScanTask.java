/*
 * Walks the installed applications one by one, asks a fresh CacheCleaner for each package's cache
 * size, and turns each package with a non-zero size into an AppCacheInfo. Results reach the shared
 * CacheEntryStore through a ScanResultPoster posted on the fragment's updateHandler. Progress goes
 * to resultHandler: message 2 first carries the package total in arg1, message 0 carries each
 * package's label and loop index, and message 1 marks the end. All working state lives in fields
 * of the CacheCleanFragment, which the scan both reads and overwrites.
 */
package com.jp.crtecteam.optimizemaster.appcleaner;

import android.content.pm.ApplicationInfo;
import android.os.Message;

import com.jp.crtecteam.optimizemaster.global.AppGlobals;
import com.jp.crtecteam.optimizemaster.model.AppCacheInfo;
import com.jp.crtecteam.optimizemaster.process.CacheCleaner;

class AppScanTask implements Runnable {
    final CacheCleanFragment scanner;


    AppScanTask(CacheCleanFragment cacheCleanFragment) {
        scanner = cacheCleanFragment;
    }

    @Override
    public void run() {
        // Resetting scanStopped lets the loop run. Setting it true elsewhere stops the scan after
        // the current package.
        scanner.scanStopped = false;
        // The list is kept on the fragment, replacing the list from any earlier scan.
        scanner.installedApps = scanner.packageManager.getInstalledApplications(0);

        final int size = scanner.installedApps.size();

        if (scanner.resultHandler != null) {
            Message msg = scanner.resultHandler
                    .obtainMessage(2);
            msg.arg1 = size;
            scanner.resultHandler.sendMessage(msg);
        }

        /* Scanning for cache files */
        for (int i = 0; i < size && !scanner.scanStopped; i++) {
            /* Get application info */
            scanner.appInfo = (ApplicationInfo) scanner.installedApps.get(i);
            // getPackageCacheSize does not return until the package manager reports back, so each
            // iteration waits for one package's stats.
            scanner.cacheManager = new CacheCleaner();
            scanner.cacheSize = scanner.cacheManager.getPackageCacheSize(
                    AppGlobals.mainActivity,
                    scanner.appInfo.packageName);
            /* Only add packages that have cache files */
            if (scanner.cacheSize > 0) {
                AppCacheInfo entry = new AppCacheInfo();

                if (scanner.appInfo.loadIcon(scanner.packageManager).equals(null))
                    entry.setIcon(scanner.packageManager.getDefaultActivityIcon());
                else
                    entry.setIcon(scanner.appInfo.loadIcon(scanner.packageManager));

                entry.setAppName(scanner.appInfo.loadLabel(scanner.packageManager).toString());
                entry.setCacheSize(scanner.cacheSize);
                entry.setPackageName(scanner.appInfo.packageName);
                long currentTime = System.currentTimeMillis();
                // Entries are posted only when more than 300000 ms (five minutes) have passed
                // since scanner.scanTime; otherwise the size is measured but not stored.
                if (currentTime - scanner.scanTime > 300000L) {
                    /* Add new entry to the global list through the handler */
                    scanner.updateHandler.post(new ScanResultPoster(this, entry));
                }
            }

            /* Update UI */
            if (scanner.resultHandler != null) {
                Message msg = scanner.resultHandler
                        .obtainMessage(0);
                msg.obj = scanner.appInfo.loadLabel(scanner.packageManager).toString();
                msg.arg1 = i;
                scanner.resultHandler.sendMessage(msg);
            }
        }
        /* Update UI */
        if (scanner.resultHandler != null) {
            // Also sent when scanStopped ends the loop early.
            scanner.resultHandler
                    .sendEmptyMessage(1);
        }
        scanner.loaded = false;
    }
}
