/*
 * A row tap flips that process's selected flag and redraws the list; getView copies the flag into
 * the row's non-clickable check box, so tapping the row is what changes selection.
 */
package com.jp.crtecteam.optimizemaster.appcleaner;

import android.view.View;
import android.widget.AdapterView;

import com.jp.crtecteam.optimizemaster.model.ProcessItem;

class ProcessItemClickListener implements AdapterView.OnItemClickListener {
    ProcessItemClickListener(ProcessManager processManager) {
		owner = processManager;
    }

    final ProcessManager owner;

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(((ProcessItem)owner.processList.get(position)).isSelected()){
			((ProcessItem)owner.processList.get(position)).setSelected(false);
		}else{
			((ProcessItem)owner.processList.get(position)).setSelected(true);
		}
		owner.listAdapter.notifyDataSetChanged();
    }
}
