package com.jp.crtecteam.optimizemaster.model;

import android.graphics.drawable.Drawable;

/**
 * One row of the app manager: icon, package, label, size text, last update date and whether it is
 * checked for removal.
 */
public class AppInfo {
    public Drawable icon;
    public String packageName;
    public String name;
    public String size;
    public String updateInfo;
    public boolean checked;

    public AppInfo(Drawable icon, String packageName, String name, String size, String updateInfo, boolean checked) {
        this.icon = icon;
        this.packageName = packageName;
        this.name = name;
        this.size = size;
        this.updateInfo = updateInfo;
        this.checked = checked;
    }
}
