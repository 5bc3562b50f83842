/*
 * Runs on the handler's looper when LoadProcessTask finishes, hiding the progress bar, attaching
 * the static list adapter to the list view and showing free memory; the message content is not
 * read.
 */
package com.jp.crtecteam.optimizemaster.appcleaner;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.jp.crtecteam.optimizemaster.R;

class RefreshHandler extends Handler {
    RefreshHandler(ProcessManager processManager) {
        owner = processManager;
    }

    final ProcessManager owner;

    @Override
    public void handleMessage(Message message) {
        owner.showProgress(false);
        ((ListView)owner.rootView.findViewById(R.id.listinfo)).setAdapter(ProcessManager.listAdapter);
        owner.updateMemoryText();
    }
}
