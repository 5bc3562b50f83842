/*
 * Clears browser history, browser searches and the clipboard when the clear button is tapped,
 * acting only on the kinds whose CheckItem in the controller's list is checked.
 */
package com.jp.crtecteam.optimizemaster.appcleaner;

import android.content.ClipboardManager;
import android.content.Context;
import android.provider.Browser;
import android.provider.SearchRecentSuggestions;
import android.view.View;

import com.jp.crtecteam.optimizemaster.global.AppGlobals;
import com.jp.crtecteam.optimizemaster.model.CheckItem;

/**
 * Click listener for the clear button
 */
class HistoryClearListener implements View.OnClickListener {

    final HistoryController controller;
    HistoryClearListener(HistoryController historyController) {
        controller = historyController;
    }

    /**
     * Clears each checked kind, in history_list order: browser history, browser searches, clipboard.
     */
    @Override
    public void onClick(View v) {
        Context context = AppGlobals.mainActivity;
        // historyItems is read at click time, so it needs at least three items and sees the list
        // built by the latest setupView.
        if (((CheckItem) controller.historyItems.get(0)).checked) {
            Browser.clearHistory(context.getContentResolver());
        }
        if (((CheckItem) controller.historyItems.get(1)).checked) {
            Browser.clearSearches(context.getContentResolver());
            // Also empties the recent-suggestion records kept under the "browser" authority.
            new SearchRecentSuggestions(context, "browser", 1).clearHistory();
        }
        if (((CheckItem) controller.historyItems.get(2)).checked) {
            ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).clearPrimaryClip();
        }
    }
}
