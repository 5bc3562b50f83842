// Stand-in for the material design library's CheckBox: a plain check box that tells its d of each
// change made by a tap.
package com.gc.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;

public class CheckBox extends android.widget.CheckBox {

	private d listener;

	public CheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOncheckListener(d listener) {
		this.listener = listener;
	}

	public boolean b() {
		return isChecked();
	}

	@Override
	public boolean performClick() {
		boolean handled = super.performClick();
		if (listener != null)
			listener.a(isChecked());
		return handled;
	}
}
