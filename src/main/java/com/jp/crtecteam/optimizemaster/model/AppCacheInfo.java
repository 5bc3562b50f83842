/*
 * A plain holder, filled through setters, for one app with cache: its icon, label, cache size and
 * package name. No field is checked or given a default, so an unset size reads as 0 and unset
 * references read as null.
 */
package com.jp.crtecteam.optimizemaster.model;

import android.graphics.drawable.Drawable;

/**
 * An app found with cache: icon, label, cache size in bytes and package name.
 */
public class AppCacheInfo {
    private Drawable icon;
    private String appName;
    /**
     * A byte count, held in a long so that sizes past 2 GB fit.
     */
    private long cacheSize;
    private String packageName;

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
