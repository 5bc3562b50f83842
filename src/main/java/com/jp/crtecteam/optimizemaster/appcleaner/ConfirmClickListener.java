/*
 * Accepting the kill summary dialog reruns ProcessManager.init through the
 * KillButtonClickListener's owner, which shows the progress bar and reloads the process list on a
 * new thread.
 */
package com.jp.crtecteam.optimizemaster.appcleaner;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final KillButtonClickListener owner;

    ConfirmClickListener(KillButtonClickListener killButtonClickListener) {
        super();
        owner = killButtonClickListener;
    }

    public void onClick(View view) {
        owner.owner.init();
    }
}
