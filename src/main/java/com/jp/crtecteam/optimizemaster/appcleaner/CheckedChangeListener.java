package com.jp.crtecteam.optimizemaster.appcleaner;

import com.jp.crtecteam.optimizemaster.model.CheckItem;

/**
 * a(isChecked) copies the flag into item.checked. owner is stored but not read here.
 */
class CheckedChangeListener implements com.gc.materialdesign.views.d {
    CheckedChangeListener(HistoryAdapter historyAdapter, CheckItem item) {
        this.owner = historyAdapter;
        this.item = item;
    }

    final HistoryAdapter owner;

    private final CheckItem item;

    @Override
    public void a(boolean isChecked) {
        item.checked = isChecked;
    }
}
