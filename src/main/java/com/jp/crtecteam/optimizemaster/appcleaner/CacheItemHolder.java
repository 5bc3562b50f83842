/*
 * Holds the view references for one row of AppAdapter so a row's views are looked up once.
 */
package com.jp.crtecteam.optimizemaster.appcleaner;

import android.widget.ImageView;
import android.widget.TextView;

import com.gc.materialdesign.views.CheckBox;

class CacheItemHolder {
    final AppAdapter adapter;

    ImageView icon;

    TextView nameView;

    TextView sizeView;

    TextView descView;

    CheckBox checkBox;

    CacheItemHolder(AppAdapter appAdapter) {
        this.adapter = appAdapter;
    }
}
