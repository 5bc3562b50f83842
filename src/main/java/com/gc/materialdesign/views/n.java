package com.gc.materialdesign.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gc.materialdesign.R;

public class n extends Dialog {

	m b;
	TextView c;
	final Slider a;
	public n(Slider slider, Context context) {
		super(context, android.R.style.Theme_Translucent);
		this.a = slider;
	}

	/**
	 * This override is left empty, so Back does not close the dialog.
	 */
	@Override
	public void onBackPressed() {
	}
	/**
	 * Resets m's animation fields so the next showing starts again from the first frame with zero
	 * radius.
	 */
	@Override
	public void dismiss() {
		super.dismiss();
		b.c = 0;
		b.d = 0;
		b.g = true;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView, because Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.number_indicator_spinner);
		setCanceledOnTouchOutside(false);
		RelativeLayout container = (RelativeLayout) findViewById(R.id.number_indicator_spinner_content);
		b = new m(a, getContext());
		container.addView(b);
		c = new TextView(getContext());
		c.setTextColor(Color.WHITE);
		c.setGravity(Gravity.CENTER);
		// The label is added after b so it draws on top of the circle.
		container.addView(c);
		b.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
	}

}
