package com.jp.crtecteam.optimizemaster.appcleaner;

import com.gc.materialdesign.views.CheckBox;
import com.jp.crtecteam.optimizemaster.model.CheckItem;

/**
 * onCheck(isChecked) copies the flag into item.checked. owner is stored but not read here.
 */
class CheckedChangeListener implements CheckBox.OnCheckListener {
    CheckedChangeListener(HistoryAdapter historyAdapter, CheckItem item) {
        this.owner = historyAdapter;
        this.item = item;
    }

    final HistoryAdapter owner;

    private final CheckItem item;

    @Override
    public void onCheck(boolean isChecked) {
        item.checked = isChecked;
    }
}
