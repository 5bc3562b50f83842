package com.gc.materialdesign.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;

import com.gc.materialdesign.utils.Utils;
import com.nineoldandroids.view.ViewHelper;

class Indicator extends RelativeLayout {

	final Slider slider;

	float x = 0;
	float y = 0;
	float size = 0;
	float finalY = 0;
	float finalSize = 0;
	boolean animate = true;
	private boolean numberIndicatorResize = false;

	public Indicator(Slider slider, Context context) {
		super(context);
		this.slider = slider;
		setBackgroundColor(getResources().getColor(android.R.color.transparent));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// numberIndicatorResize stays false within this class, so the value label is resized to
		// the circle's full diameter (2 * finalSize) on every frame.
		if (!numberIndicatorResize) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) slider.numberIndicator.numberIndicator
					.getLayoutParams();
			params.height = (int) finalSize * 2;
			params.width = (int) finalSize * 2;
			slider.numberIndicator.numberIndicator.setLayoutParams(params);
		}
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(slider.backgroundColor);
		// While growing, the circle moves up and its radius increases each frame
		if (animate) {
			// y == 0 marks the first frame: the circle starts two radii below finalY. For example,
			// finalY = 100 and finalSize = 20 gives y = 140.
			if (y == 0)
				y = finalY + finalSize * 2;
			y -= Utils.dpToPx(6, getResources());
			size += Utils.dpToPx(2, getResources());
		}

		canvas.drawCircle(
				ViewHelper.getX(slider.ball)
						+ Utils.getRelativeLeft((View) slider.ball.getParent())
						+ slider.ball.getWidth() / 2, y,
				size, paint);

		// Growth stops on the first frame where size reaches finalSize. size can pass finalSize by
		// up to one step.
		if (animate)
			if (size >= finalSize) {
				animate = false;
			}
		if (!animate) {
			// Place the value label over the full-size circle
			ViewHelper.setX(
					slider.numberIndicator.numberIndicator,
					ViewHelper.getX(slider.ball)
							+ Utils.getRelativeLeft((View) slider.ball.getParent())
							+ slider.ball.getWidth() / 2 - size);
			ViewHelper.setY(slider.numberIndicator.numberIndicator, y
					- size);

			slider.numberIndicator.numberIndicator.setText("" + (slider.value));
		}
		// This always schedules another frame, so drawing continues for as long as the view is
		// shown.
		invalidate();
	}

}
