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

public class NumberIndicator extends Dialog {

	Indicator indicator;
	TextView numberIndicator;
	final Slider slider;
	public NumberIndicator(Slider slider, Context context) {
		super(context, android.R.style.Theme_Translucent);
		this.slider = slider;
	}

	/**
	 * This override is left empty, so Back does not close the dialog.
	 */
	@Override
	public void onBackPressed() {
	}
	/**
	 * Resets the Indicator's animation fields so the next showing starts again from the first
	 * frame with zero radius.
	 */
	@Override
	public void dismiss() {
		super.dismiss();
		indicator.y = 0;
		indicator.size = 0;
		indicator.animate = true;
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
		indicator = new Indicator(slider, getContext());
		container.addView(indicator);
		numberIndicator = new TextView(getContext());
		numberIndicator.setTextColor(Color.WHITE);
		numberIndicator.setGravity(Gravity.CENTER);
		// The label is added after the indicator so it draws on top of the circle.
		container.addView(numberIndicator);
		indicator.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
	}

}
