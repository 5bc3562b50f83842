/*
 * Handles the result dialog's accept button by calling loadCaches on the fragment that owns the
 * task.
 */
package com.jp.crtecteam.optimizemaster.appcleaner;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final ClearCacheTask task;

    RetryClickListener(ClearCacheTask clearCacheTask) {
        this.task = clearCacheTask;
    }

    @Override
    public void onClick(View v) {
        // Scan again
        task.owner.loadCaches();
    }
}
