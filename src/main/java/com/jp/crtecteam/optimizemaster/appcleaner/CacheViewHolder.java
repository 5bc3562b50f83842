/*
 * Holds the icon, name and size views of one cache row, so CacheListAdapter can refill a recycled
 * row without looking them up again.
 */
package com.jp.crtecteam.optimizemaster.appcleaner;

import android.widget.ImageView;
import android.widget.TextView;

public final class CacheViewHolder {
    final CacheListAdapter adapter;
    ImageView icon;
    TextView name;
    TextView size;

    public CacheViewHolder(CacheListAdapter cacheListAdapter) {
		adapter = cacheListAdapter;
	}
}
