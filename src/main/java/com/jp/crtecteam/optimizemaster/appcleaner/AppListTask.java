/*
 * Reloads the app list off the UI thread by calling loadAppInfo in doInBackground. Then, in
 * onPostExecute on the UI thread, it refreshes the adapter, hides the progress indicator, clears
 * the loading flag and re-enables the remove button and the list.
 */
package com.jp.crtecteam.optimizemaster.appcleaner;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;

import com.gc.materialdesign.views.ButtonRectangle;
import com.jp.crtecteam.optimizemaster.R;

class AppListTask extends AsyncTask {

    final AppCacheActivity activity;

    AppListTask(AppCacheActivity appcacheactivity) {

        activity = appcacheactivity;
    }

    protected synchronized Long runInBackground(Object... params) {
        activity.loadAppInfo();
        return 0L;
    }

    protected void onRefreshFinished(Long l) {
        activity.adapter.notifyDataSetChanged();
        try {
            // An IllegalArgumentException from hiding the progress is ignored so that the flag and
            // views below are still reset.
            activity.showProgress(false);
        } catch (IllegalArgumentException iae) {
        }
        activity.loading = false;
        ((ButtonRectangle) activity.rootView.findViewById(R.id.removeApp)).setEnabled(true);
        ((ListView) activity.rootView.findViewById(R.id.appListView)).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(Object result) {
        onRefreshFinished((Long) result);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return runInBackground(params);
    }


}
