/*
 * A long press opens the system details page for that row's package and stores it in the static
 * selectedPackage; returning true consumes the press so no normal click follows.
 */
package com.jp.crtecteam.optimizemaster.appcleaner;

import android.view.View;
import android.widget.AdapterView;

import com.jp.crtecteam.optimizemaster.model.ProcessItem;

class ProcessLongClickListener implements AdapterView.OnItemLongClickListener {
	ProcessLongClickListener(ProcessManager processManager) {
		this.owner = processManager;

	}

	final ProcessManager owner;

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		owner.selectedPackage = ((ProcessItem)owner.processList.get(position)).getPackageName();
		owner.openAppSettings(owner.selectedPackage);
		return true;
	}
}
