/*
 * Keeps one AppInfo's checked flag in step with its row check box; the uninstall button later
 * reads that flag.
 */
package com.jp.crtecteam.optimizemaster.appcleaner;

import com.gc.materialdesign.views.CheckBox;
import com.jp.crtecteam.optimizemaster.model.AppInfo;

class AppCheckListener
        implements
        CheckBox.OnCheckListener {

    final AppAdapter adapter;

    AppCheckListener(AppAdapter appadapter, AppInfo item) {

        adapter = appadapter;
        this.item = item;
    }

    @Override
    public void onCheck(boolean newValue) {
        item.checked = newValue;
    }

    private final AppInfo item;
}
