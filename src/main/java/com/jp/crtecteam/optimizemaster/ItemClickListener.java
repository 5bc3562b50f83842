/*
 * Forwards the clicked drawer row's position to MainActivity.selectItem, which swaps the content
 * page and updates the title.
 */
package com.jp.crtecteam.optimizemaster;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {

	final MainActivity activity;

	ItemClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {

		activity.selectItem(position);
	}
}
