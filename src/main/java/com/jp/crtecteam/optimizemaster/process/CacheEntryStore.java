/*
 * Keeps one process-wide list of AppCacheInfo, created lazily by getInstance, filled by
 * ScanResultPoster and read by CacheListAdapter. Each method locks the list on its own, so the
 * list can change between a size call and a following getEntry.
 */
package com.jp.crtecteam.optimizemaster.process;

import com.jp.crtecteam.optimizemaster.model.AppCacheInfo;

import java.util.ArrayList;

/**
 * 全局cache数据存放类
 */
public class CacheEntryStore {
    private static CacheEntryStore instance = null;
    private ArrayList entries = null;

    private CacheEntryStore() {
        entries = new ArrayList();
    }

    public static CacheEntryStore getInstance() {
        if (instance == null) {
            instance = new CacheEntryStore();
        }
        return instance;
    }

    public AppCacheInfo getEntry(int position) {
        synchronized (entries) {
            // Throws IndexOutOfBoundsException for a position outside 0 to size minus one.
            return (AppCacheInfo) entries.get(position);
        }
    }

    public void addEntry(AppCacheInfo entry) {
        synchronized (entries) {
            entries.add(entry);
        }
    }

    public void clear() {
        synchronized (entries) {
            entries.clear();
        }
    }

    public int size() {
        synchronized (entries) {
            return entries.size();
        }
    }
}
