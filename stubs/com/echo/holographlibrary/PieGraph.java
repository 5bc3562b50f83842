// Stand-in for HoloGraphLibrary's PieGraph: its slices drawn as a pie, each taking its share of
// the sum of values; animateToGoalValues() animates every slice's value to its goal value.
package com.echo.holographlibrary;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public class PieGraph extends View {

	private final ArrayList<PieSlice> slices = new ArrayList<PieSlice>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private int duration = 300;
	private Interpolator interpolator;

	public PieGraph(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addSlice(PieSlice slice) {
		slices.add(slice);
		invalidate();
	}

	public ArrayList<PieSlice> getSlices() {
		return slices;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setInterpolator(Interpolator interpolator) {
		this.interpolator = interpolator;
	}

	public void animateToGoalValues() {
		final float[] start = new float[slices.size()];
		for (int i = 0; i < start.length; i++)
			start[i] = slices.get(i).getValue();
		ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
		animator.setDuration(duration);
		if (interpolator != null)
			animator.setInterpolator(interpolator);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float fraction = (Float) animation.getAnimatedValue();
				for (int i = 0; i < start.length; i++)
					slices.get(i).setValue(start[i] + (slices.get(i).goalValue - start[i]) * fraction);
				invalidate();
			}
		});
		animator.start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float total = 0;
		for (PieSlice slice : slices)
			total += slice.getValue();
		if (total <= 0)
			return;
		float size = Math.min(getWidth(), getHeight());
		oval.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
		float angle = -90;
		for (PieSlice slice : slices) {
			float sweep = slice.getValue() / total * 360;
			paint.setColor(slice.getColor());
			canvas.drawArc(oval, angle, sweep, true, paint);
			angle += sweep;
		}
	}
}
