/*
 * Clears app caches in the background. doInBackground passes the Integer[][] params to clearCache,
 * which publishes each stored app name, records the total cache size, clears all caches through a
 * new CacheCleaner and saves a record of the freed bytes. On the UI thread, onClearFinished
 * empties CacheEntryStore, refreshes the list, turns the measured elapsed time into seconds and
 * shows a dialog with the time and the freed size, whose accept button calls loadCaches again.
 */
package com.jp.crtecteam.optimizemaster.appcleaner;

import android.os.AsyncTask;
import android.text.format.Formatter;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.gc.materialdesign.views.ProgressBarIndeterminate;
import com.gc.materialdesign.widgets.Dialog;
import com.jp.crtecteam.optimizemaster.R;
import com.jp.crtecteam.optimizemaster.global.AppGlobals;
import com.jp.crtecteam.optimizemaster.model.AppCacheInfo;
import com.jp.crtecteam.optimizemaster.process.CacheCleaner;
import com.jp.crtecteam.optimizemaster.process.CacheEntryStore;

class ClearCacheTask extends AsyncTask {
    final CacheCleanFragment owner;

    /**
     * Written in doInBackground and read in onPostExecute.
     */
    private long freedBytes = 0;

    ClearCacheTask(CacheCleanFragment cacheCleanFragment) {
        super();
        this.owner = cacheCleanFragment;
    }

    protected String clearCache(Integer[]... params) {
        // Stored on the fragment so the same cleaner is visible there after the task.
        owner.cacheManager = new CacheCleaner();
        AppCacheInfo appCacheInfo;
        int i = 0;

        while (i < CacheEntryStore.getInstance().size()) {
            appCacheInfo = CacheEntryStore.getInstance().getEntry(i);
            this.publishProgress(new String[]{appCacheInfo.getAppName()});
            i++;
        }

        // Measured before clearAllCache, so it counts what is about to be removed.
        freedBytes = owner.cacheManager.getTotalCacheSize(AppGlobals.mainActivity);
        String strSuccess = AppGlobals.mainActivity.getString(R.string.cache_clearsize);
        owner.cacheManager.clearAllCache(AppGlobals.mainActivity);
        CacheCleaner.saveCleanRecord(AppGlobals.mainActivity, freedBytes);

        return strSuccess;
    }

    protected void onClearFinished(String result) {
        super.onPostExecute(result);
        // The list's store is emptied on the UI thread, and the list told of it.
        CacheEntryStore.getInstance().clear();
        ((BaseAdapter) ((ListView) owner.rootView.findViewById(R.id.cache_list)).getAdapter()).notifyDataSetChanged();

        ((ProgressBarIndeterminate) owner.rootView.findViewById(R.id.progressBarIndeterminate))
                .setVisibility(View.GONE);
        ((TextView)owner.rootView.findViewById(R.id.have_cache)).setVisibility(View.VISIBLE);
        // elapsedTime held the start millis from onClick and becomes the duration, floored at 100,
        // e.g. a 40 ms clear is reported as 0.1 s.
        owner.elapsedTime = System.currentTimeMillis() - owner.elapsedTime;
        if (owner.elapsedTime < 100L) {
            owner.elapsedTime = 100L;

        }

        String strSize = Formatter.formatFileSize(AppGlobals.mainActivity, freedBytes);
        owner.scanTime = System.currentTimeMillis();

        String msg = AppGlobals.mainActivity.getString(
                R.string.cache_clearsize,
                (owner.elapsedTime / 1000.0F) + " s",
                strSize);
        Dialog dialog = new Dialog(
                AppGlobals.mainActivity,
                AppGlobals.mainActivity.getString(R.string.cache_cleaning),
                msg);

        // Accepting the dialog runs loadCaches on the fragment.
        dialog.setOnAcceptButtonClickListener(new RetryClickListener(this));
        dialog.show();
    }

    /**
     * Only calls the superclass, so the published app names change nothing on screen.
     */
    protected void showProgress(String... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return this.clearCache((Integer[][]) params);
    }


    @Override
    protected void onPostExecute(Object result) {
        this.onClearFinished((String) result);
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        this.showProgress((String[]) values);

    }


}
