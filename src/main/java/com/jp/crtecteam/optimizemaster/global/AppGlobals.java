/*
 * Keeps app-wide static references to several screen and helper objects, plus a page-layout index,
 * that any class can read or replace; they start null, and the index starts at 0, until other code
 * assigns them. Two helpers read the display density and turn a byte count into a KB or MB label.
 */
package com.jp.crtecteam.optimizemaster.global;

import android.content.Context;

import com.jp.crtecteam.optimizemaster.MainActivity;
import com.jp.crtecteam.optimizemaster.appcleaner.AppCacheActivity;
import com.jp.crtecteam.optimizemaster.appcleaner.BatterySaverPage;
import com.jp.crtecteam.optimizemaster.appcleaner.CacheCleanFragment;
import com.jp.crtecteam.optimizemaster.appcleaner.HistoryController;
import com.jp.crtecteam.optimizemaster.appcleaner.ProcessManager;
import com.jp.crtecteam.optimizemaster.appcleaner.VolumeSettings;

import java.math.BigDecimal;

public class AppGlobals {
    public static BatterySaverPage batterySaverPage;
    public static CacheCleanFragment cacheCleanFragment;
    public static VolumeSettings volumeSettings;
    public static ProcessManager processManager;
    public static HistoryController historyController;
    public static AppCacheActivity appCacheActivity;
    public static int currentPageLayout = 0;
    public static MainActivity mainActivity;

    /**
     * Returns the display's scale factor from density-independent pixels to physical pixels for
     * the given context.
     */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Formats a size in bytes as a KB or MB string.
     *
     * @param packagesize size in bytes
     * @return the formatted size
     */
    public static String formatSize(String packagesize) {
        String str_packagesize = "";
        // Long.valueOf throws NumberFormatException on non-numeric text. For example, "2048" gives
        // 2.0 KB.
        double short_packagesize = (Long.valueOf(packagesize).longValue()) * 1.0 / (1024);
        // Only an input of exactly 0 bytes takes this branch; any other count below 1000 KB,
        // negative ones included, falls through to the KB branch.
        if (short_packagesize == 0) {
            str_packagesize = "0.00B";
        } else if (short_packagesize >= 1000) {
            // The switch to MB happens at 1000 KB, not 1024, so 1,024,000 bytes gives 1000 KB,
            // then 0.9765625 MB, rounded to 0.98MB.
            short_packagesize = short_packagesize * 1.0 / (1024);
            // The BigDecimal is built from the double's string form and rounded half-up to two
            // places. The KB branch is never rounded, so 1500 bytes shows as 1.46484375KB.
            BigDecimal bigDecimal = new BigDecimal(short_packagesize + "");
            short_packagesize = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .doubleValue();
            str_packagesize = short_packagesize + "MB";
        } else {
            str_packagesize = short_packagesize + "KB";
        }
        return str_packagesize;
    }
}
