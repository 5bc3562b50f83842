package com.jp.crtecteam.optimizemaster.appcleaner;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final KillButtonClickListener owner;

    ConfirmClickListener(KillButtonClickListener historyActivity) {
        super();
        owner = historyActivity;
    }

    /**
     * Confirming the dialog reruns init, which reloads the process list.
     */
    public void onClick(View view) {
        owner.owner.init();
    }
}
