/*
 * A mutable record for one running process. It is filled through setters and read back through
 * getters, with no checks and no derived values. Unset fields keep the Java defaults: null for
 * label, icon and package, and 0 for pid and importance.
 */
package com.jp.crtecteam.optimizemaster.model;

import android.graphics.drawable.Drawable;

/**
 * A running app process as ProcessScanner finds it: label, icon, pid, package and importance.
 */
public class ProcessInfo {
    private String label;
    private Drawable icon;
    /**
     * The process id, which reads as 0 until it is set.
     */
    private int pid;
    private String packageName;
    private int importance;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getImportance() {
        return importance;
    }

    public void setImportance(int importance) {
        this.importance = importance;
    }
}
