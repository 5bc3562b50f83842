/*
 * Handles scan messages on the looper it was created on. Message 0 shows msg.obj as text. Message
 * 1 ends the scan: it enables the button, drops any pending 4, hides the spinner, and asks
 * updateHandler to show the results or the empty state depending on CacheEntryStore's size.
 * Message 2 shows the list. Message 4 reposts itself every 500 ms.
 */
package com.jp.crtecteam.optimizemaster.appcleaner;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gc.materialdesign.views.ButtonRectangle;
import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.jp.crtecteam.optimizemaster.R;
import com.jp.crtecteam.optimizemaster.process.CacheEntryStore;

class ResultHandler extends Handler {
    final CacheCleanFragment owner;

    ResultHandler(CacheCleanFragment cacheCleanFragment) {
        super();
        this.owner = cacheCleanFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                ((TextView) owner.rootView.findViewById(R.id.have_cache)).setVisibility(View.VISIBLE);
                ((TextView) owner.rootView.findViewById(R.id.have_cache)).setText(String.valueOf(msg.obj));
                break;

            case 1: {


                ((ButtonRectangle) owner.rootView.findViewById(R.id.one_key)).setEnabled(true);
                // Removing pending 4 messages stops the 500 ms self-repost loop of case 4.
                removeMessages(4);

                // Display Cache
                if (CacheEntryStore.getInstance().size() > 0) {

                    owner.updateHandler.sendEmptyMessage(1234);
                } else {
                    owner.updateHandler.sendEmptyMessage(1235);
                }
                ((ProgressBarCircularIndeterminate) owner.rootView.findViewById(R.id.loadprogress)).setVisibility(View.GONE);
                break;
            }
            case 2: {
                ((ListView) owner.rootView.findViewById(R.id.cache_list)).setVisibility(View.VISIBLE);
                break;
            }
            case 4: {
                // Posts itself again each time, so a single 4 repeats until a message 1 removes
                // it.
                sendEmptyMessageDelayed(4, 500L);
                break;
            }
            default:
                break;
        }
    }
}
