/*
 * Caches application icons by package name behind soft references, so the garbage collector can
 * reclaim them under memory pressure. loadIcon returns a cached icon at once. On a miss it starts
 * an IconLoadThread, returns null, and the icon arrives later through IconLoadHandler at the
 * callback. An IconCache must be constructed before fetchAppIcon is called, because the
 * constructor sets the static PackageManager.
 */
package com.jp.crtecteam.optimizemaster.global;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class IconCache {
    /**
     * Synchronized because loader threads write entries while the calling thread reads them.
     */
    Map iconMap = Collections.synchronizedMap(new HashMap());
    private static PackageManager packageManager;

    public IconCache(Context context){
        packageManager = context.getApplicationContext().getPackageManager();
    }

    public static Drawable fetchAppIcon(String packageName){
        Drawable drawable = null;
        try {
            drawable= packageManager.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed yields a null icon; the exception is only printed.
            e.printStackTrace();
        }

        return drawable;
    }

    public Drawable loadIcon(String packageName, IconCallback callback){
        if (iconMap.containsKey(packageName)) {
            SoftReference reference = (SoftReference) iconMap.get(packageName);
            Drawable drawable = (Drawable) reference.get();
            if (drawable != null) {
                return drawable;
            }
        }

        // A cleared or missing reference leads here. Each miss starts a new thread, even while an
        // earlier load for the same package is still running.
        IconLoadHandler iconLoadHandler = new IconLoadHandler(this,callback,packageName);

        new IconLoadThread(this,packageName,iconLoadHandler).start();
        return null;
    }
}
