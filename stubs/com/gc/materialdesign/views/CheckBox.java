// Stand-in for the material design library's CheckBox: a plain check box that tells its
// OnCheckListener of each change made by a tap.
package com.gc.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;

public class CheckBox extends android.widget.CheckBox {

	/** Told by the CheckBox of each change by a tap. */
	public interface OnCheckListener {

		public void onCheck(boolean check);
	}

	private OnCheckListener listener;

	public CheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOncheckListener(OnCheckListener listener) {
		this.listener = listener;
	}

	public boolean isCheck() {
		return isChecked();
	}

	@Override
	public boolean performClick() {
		boolean handled = super.performClick();
		if (listener != null)
			listener.onCheck(isChecked());
		return handled;
	}
}
