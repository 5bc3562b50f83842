package com.jp.crtecteam.optimizemaster.appcleaner;

import android.view.View;

/**
 * Click listener for the clear button; it does nothing
 */
class HistoryClearListener implements View.OnClickListener {

    final HistoryController controller;
    HistoryClearListener(HistoryController HistoryController) {
        controller = HistoryController;
    }

    /**
     * Clicks are consumed here without touching the history list or any checked flag.
     */
    @Override
    public void onClick(View v) {

    }
}
