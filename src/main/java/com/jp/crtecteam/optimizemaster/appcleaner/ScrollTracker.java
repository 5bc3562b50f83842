/*
 * Records in maxVisibleEnd the largest item count seen while the list is scrolled to its end.
 */
package com.jp.crtecteam.optimizemaster.appcleaner;

import android.widget.AbsListView;

class ScrollTracker implements AbsListView.OnScrollListener {

    private int maxVisibleEnd;
    final HistoryController controller;

    ScrollTracker(HistoryController historyController) {
        controller = historyController;
        maxVisibleEnd = 0;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // At the bottom, the first visible index equals the total minus the visible count: with 10
        // items and 4 visible, that index is 6.
        if (totalItemCount - visibleItemCount == firstVisibleItem && totalItemCount > maxVisibleEnd) {
            maxVisibleEnd = totalItemCount;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }
}
