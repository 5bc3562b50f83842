/*
 * Caches the icon, label, memory text and check box of one process row, set once in
 * ProcessListAdapter.getView and then reused from the row's tag.
 */
package com.jp.crtecteam.optimizemaster.appcleaner;

import android.widget.ImageView;
import android.widget.TextView;

import com.gc.materialdesign.views.CheckBox;

public final class ProcessViewHolder {
    public ProcessViewHolder(ProcessListAdapter processListAdapter) {
        this.owner = processListAdapter;
    }

    final ProcessListAdapter owner;

    public ImageView icon;
    public TextView info;
    public TextView name;
    public CheckBox checkBox;
}
