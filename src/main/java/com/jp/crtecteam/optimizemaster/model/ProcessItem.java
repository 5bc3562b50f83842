package com.jp.crtecteam.optimizemaster.model;

import android.graphics.drawable.Drawable;

/**
 * One row of the process list: the process with its memory, CPU share and whether it is selected
 * for killing.
 */
public class ProcessItem {
    /**
     * Bytes in one memory page, the unit of /proc/[pid]/statm.
     */
    private static final long PAGE_SIZE = 4096;

    private boolean selected;
    private long memory;
    private String label;
    private int pid;
    private Drawable icon;
    private String cpuPercent;
    private String packageName;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * @param memory memory in pages
     */
    public void setMemory(long memory) {
        this.memory = memory;
    }

    public long getMemoryBytes() {
        return memory * PAGE_SIZE;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getCpuPercent() {
        return cpuPercent;
    }

    public void setCpuPercent(String cpuPercent) {
        this.cpuPercent = cpuPercent;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
