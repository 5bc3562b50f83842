/*
 * Holds the icon, name and check box views of one list row so they are looked up once; owner is
 * stored but not read here.
 */
package com.jp.crtecteam.optimizemaster.appcleaner;

import android.widget.ImageView;
import android.widget.TextView;

import com.gc.materialdesign.views.CheckBox;

class AppViewHolder {
    AppViewHolder(HistoryAdapter historyAdapter) {
        this.owner = historyAdapter;
    }

    final HistoryAdapter owner;
    ImageView icon;
    TextView name;
    CheckBox checkBox;
}
