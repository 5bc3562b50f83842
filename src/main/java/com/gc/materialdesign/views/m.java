package com.gc.materialdesign.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;

import com.nineoldandroids.view.ViewHelper;

class m extends RelativeLayout {

	final Slider a_3;

	float b = 0;
	float c = 0;
	float d = 0;
	float e = 0;
	float f = 0;
	boolean g = true;
	private boolean h = false;

	public m(Slider slider, Context context) {
		super(context);
		this.a_3 = slider;
		setBackgroundColor(getResources().getColor(android.R.color.transparent));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// h stays false within this class, so the value label is resized to the circle's full
		// diameter (2 * f) on every frame.
		if (!h) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) a_3.a_3.c
					.getLayoutParams();
			params.height = (int) f * 2;
			params.width = (int) f * 2;
			a_3.a_3.c.setLayoutParams(params);
		}
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(a_3.e);
		// While growing, the circle moves up and its radius increases each frame
		if (g) {
			// c == 0 marks the first frame: the circle starts two radii below e. For example, e =
			// 100 and f = 20 gives c = 140.
			if (c == 0)
				c = e + f * 2;
			c -= com.gc.materialdesign.a.a.a(6, getResources());
			d += com.gc.materialdesign.a.a.a(2, getResources());
		}

		canvas.drawCircle(
				ViewHelper.getX(a_3.m_2)
						+ com.gc.materialdesign.a.a.b((View) a_3.m_2.getParent())
						+ a_3.m_2.getWidth() / 2, c,
				d, paint);

		// Growth stops on the first frame where d reaches f. d can pass f by up to one step.
		if (g)
			if (d >= f) {
				g = false;
			}
		if (!g) {
			// Place the value label over the full-size circle
			ViewHelper.setX(
					a_3.a_3.c,
					ViewHelper.getX(a_3.m_2)
							+ com.gc.materialdesign.a.a.b((View) a_3.m_2.getParent())
							+ a_3.m_2.getWidth() / 2 - d);
			ViewHelper.setY(a_3.a_3.c, c
					- d);

			a_3.a_3.c.setText("" + (a_3.j));
		}
		// This always schedules another frame, so drawing continues for as long as the view is
		// shown.
		invalidate();
	}

}
