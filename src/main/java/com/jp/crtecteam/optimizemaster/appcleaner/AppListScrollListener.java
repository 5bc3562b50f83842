/*
 * Tracks the largest total item count seen while the list is scrolled to its end; scroll state
 * changes are ignored.
 */
package com.jp.crtecteam.optimizemaster.appcleaner;

import android.widget.AbsListView;

class AppListScrollListener implements AbsListView.OnScrollListener
{

	private int maxItemCount;
	final AppCacheActivity activity;

	AppListScrollListener(AppCacheActivity appcacheactivity)
	{
		activity = appcacheactivity;
		maxItemCount = 0;
	}

	@Override
	public void onScroll(AbsListView paramAbsListView, int firstVisibleItem,
			int visibleItemCount, int totalItemCount)
	{
		// The list is at its end when first plus visible equals total, e.g. total 20, visible 8,
		// first 12.
		if (totalItemCount - visibleItemCount == firstVisibleItem
				&& totalItemCount > maxItemCount)
			maxItemCount = totalItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView paramAbsListView,
			int paramInt)
	{
	}
}
