/*
 * Measures and clears application caches through PackageManager, and records cleanups in the
 * optimizemaster.db database. A size query calls the hidden getPackageSizeInfo by reflection and
 * blocks on a CountDownLatch until PackageStatsObserver writes the result into the shared
 * cacheSize field. getTotalCacheSize repeats this for every installed package. clearAllCache calls
 * the hidden freeStorageAndNotify the same way, then clears browser history, browser searches and
 * search suggestions.
 */
package com.jp.crtecteam.optimizemaster.process;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Browser;
import android.provider.SearchRecentSuggestions;

import com.jp.crtecteam.optimizemaster.global.OptimizeDbHelper;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * 清除cache
 */

public class CacheCleaner {
	/**
	 * Written by PackageStatsObserver and returned by getPackageCacheSize; each query overwrites
	 * it, so one instance serves one query at a time.
	 */
	long cacheSize = 0;
	private PackageManager packageManager;
	private long accumulatedSize = 0;

	//数据库数据
    private static SQLiteDatabase database;
    private static OptimizeDbHelper dbHelper;

	/**
	 * 数据分区总容量
	 * @return long
     */
	private static long getDataPartitionSize() {
		long size = 0;
		File path = Environment.getDataDirectory();
		if (path != null) {
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			long blockCount = stat.getBlockCount();
			// Gives the total bytes of the data partition: 1,000,000 blocks of 4096 bytes give
			// 4,096,000,000. The result stays 0 when no data directory is returned.
			size = blockCount * blockSize;
		}
		return size;
	}

	public static synchronized void saveCleanRecord(final Context context,final long cleanSize) {
        // A helper and a database are opened on each call and closed in finally; the method is
        // synchronized, so two calls never use the static fields at the same time.
        dbHelper = new OptimizeDbHelper(context,"optimizemaster.db",null,1);
		database = dbHelper.getWritableDatabase();
        try {
            // A zero or negative size writes no row; otherwise one row holds the size and the
            // current time in milliseconds.
            if (cleanSize > 0) {
                ContentValues values = new ContentValues();
                values.put("cleansize", cleanSize);
                values.put("cleandate", System.currentTimeMillis());
                database.insert(dbHelper.cleanDataTable, null, values);
                values.clear();
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
			dbHelper.close();
			database.close();
        }
    }

    /**
     * 获取所有的缓存大小
     *
     * @return long
     */
    public long getTotalCacheSize(Context context) {
        List<ApplicationInfo> mAppInfo;
        mAppInfo = context.getPackageManager().getInstalledApplications(0);

		/* Set total number of entries */
        int mNumInstalledApps = mAppInfo.size();
        // Reset so that a repeated call does not add onto the previous total.
        accumulatedSize = 0;
        for (int i = 0; i < mNumInstalledApps; i++) {
            // Packages are measured in turn and each call waits for its own stats, so the total
            // takes as long as all the queries together.
            accumulatedSize += getPackageCacheSize(context, mAppInfo.get(i)
                    .packageName);
        }
        return accumulatedSize;
    }

    /**
     * 得到PackageSize
     */
    public long getPackageCacheSize(Context context, String packageName) {
        CountDownLatch cl = new CountDownLatch(1);
        /* Do not carry over the size of a previously queried package */
        cacheSize = 0;
        packageManager = context.getPackageManager();

        try {
			/* Use reflection to call the hidden method */
			/*
			 * void getPackageSizeInfo(String packageName, IPackageStatsObserver
			 * observer)
			 */
            Method mGetPackageCacheSize = packageManager.getClass().getMethod(
                    "getPackageSizeInfo",
                    new Class[]{String.class, IPackageStatsObserver.class});

            mGetPackageCacheSize.invoke(packageManager, packageName,
                    new PackageStatsObserver(this, cl));

            try {
                // await has no timeout, so the method returns only after the observer counts down.
                // If the reflective call throws, the wait is skipped and cacheSize stays 0.
                cl.await();
            }catch (Exception e){
                e.printStackTrace();
            }

        } catch (Exception e) {
			e.printStackTrace();
        }
        return cacheSize;
    }

    /**
     * 清空所有缓存
     */
    public void clearAllCache(Context context) {

        packageManager = context.getPackageManager();
        try {
			/* Use reflection to call the hidden method */
			/*
			 * void freeStorageAndNotify(long freeStorageSize,
			 * IPackageDataObserver observer)
			 */
            Method mFreeStorageAndNotify = packageManager.getClass().getMethod(
                    "freeStorageAndNotify",
                    new Class[]{long.class, IPackageDataObserver.class});
            // Requests free space of one byte less than the data partition's total size, and does
            // not wait for PackageDeleteObserver's callback.
            mFreeStorageAndNotify.invoke(packageManager,
                    getDataPartitionSize() - 1, new PackageDeleteObserver(this));
            //清空浏览器的历史记录和搜索记录
            Browser.clearHistory(context.getContentResolver());
            Browser.clearSearches(context.getContentResolver());
            SearchRecentSuggestions suggestions = new SearchRecentSuggestions(context,"browser",1);
            suggestions.clearHistory();
        } catch (Exception e) {
			e.printStackTrace();
		}
	}
}
