/*
 * Kills every selected process, reloads the list and reports how many were selected and how much
 * memory was freed. Free memory is read before and after. The gain in bytes is divided by 1048576
 * and clamped at zero, so 104857600 before and 157286400 after gives 50.00MB, while a drop gives
 * 0.00MB. Accepting the dialog calls ProcessManager.init through ConfirmClickListener.
 */
package com.jp.crtecteam.optimizemaster.appcleaner;

import android.view.View;

import com.gc.materialdesign.widgets.Dialog;
import com.jp.crtecteam.optimizemaster.R;
import com.jp.crtecteam.optimizemaster.model.ProcessItem;
import com.jp.crtecteam.optimizemaster.global.AppGlobals;
import com.jp.crtecteam.optimizemaster.process.ProcessListBuilder;

import java.util.List;

class KillButtonClickListener implements View.OnClickListener {
	final ProcessManager owner;

	KillButtonClickListener(ProcessManager processManager) {
		this.owner = processManager;
	}

	@Override
	public void onClick(View v) {
		long oldmem = owner.getAvailableMemory();
		int killNumber = 0;
		for (ProcessItem item : (List<ProcessItem>) owner.processList) {
			if (item.isSelected()) {
				killNumber++;
				owner.killProcess(item.getPackageName(), owner.activityManager);
			}
		}
		// processList is replaced before notifyDataSetChanged, and the adapter reads that field on
		// each call, so the list shows the reloaded processes.
		owner.processList =  new ProcessListBuilder(AppGlobals.mainActivity).loadItems();
		owner.listAdapter.notifyDataSetChanged();
		long newmem = owner.getAvailableMemory();
		double releaseMB = ((newmem - oldmem) / 1048576D) > 0 ? ((newmem - oldmem) / 1048576D) : 0;

		String desc = String.format(AppGlobals.mainActivity.getString(R.string.process_sum_kill), killNumber+"", owner.sizeFormat.format(releaseMB) + "MB");
		Dialog alertDialog = new Dialog(AppGlobals.mainActivity, AppGlobals.mainActivity.getString(R.string.cache_cleaning), desc);
		alertDialog.setOnAcceptButtonClickListener(new ConfirmClickListener(this));
		alertDialog.show();

		owner.updateMemoryText();
	}
}
