/*
 * Draws three horizontal strokes inside a 15% side margin of the bounds. As progress rises, the
 * outer two swing in toward the left end of the middle bar until they form an arrowhead. Each
 * setter for progress, flip and color asks for a redraw, and draw recomputes every point from the
 * current bounds, so nothing carries over between frames.
 */
package com.jp.crtecteam.optimizemaster.drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Three bars that turn into an arrow as progress goes from 0 to 1. Flipped, the drawing is
 * mirrored. The rounded style draws the bars with round caps.
 */
public class DrawerArrowDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float size;
    private float progress;
    private boolean flipped;

    public DrawerArrowDrawable(Resources resources) {
        this(resources, false);
    }

    public DrawerArrowDrawable(Resources resources, boolean rounded) {
        float density = resources.getDisplayMetrics().density;
        // The intrinsic size is a 24dp square, and the strokes below are 2dp wide.
        size = 24 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setStrokeCap(rounded ? Paint.Cap.ROUND : Paint.Cap.BUTT);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidateSelf();
    }

    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
        invalidateSelf();
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // For 100 by 100 bounds at the origin: left 15, right 85, center 50, gap 25, head 31.5. At
        // progress 0 the outer bars run from (15,25) to (85,25) and from (15,75) to (85,75). At
        // progress 1 they run from (15,50) to (46.5,18.5) and to (46.5,81.5), which is an arrow
        // pointing left.
        float left = bounds.left + bounds.width() * 0.15f;
        float right = bounds.right - bounds.width() * 0.15f;
        float center = bounds.exactCenterY();
        float gap = bounds.height() * 0.25f;
        float head = (right - left) * 0.45f;
        // Save and restore keep the mirror scale from affecting anything the canvas draws next.
        canvas.save();
        if (flipped) {
            canvas.scale(-1, 1, bounds.exactCenterX(), center);
        }
        // The middle bar is the arrow's shaft; the outer bars close in on its left end as the head.
        canvas.drawLine(left, center, right, center, paint);
        canvas.drawLine(left, lerp(center - gap, center, progress), lerp(right, left + head, progress),
                lerp(center - gap, center - head, progress), paint);
        canvas.drawLine(left, lerp(center + gap, center, progress), lerp(right, left + head, progress),
                lerp(center + gap, center + head, progress), paint);
        canvas.restore();
    }

    /**
     * Progress is not clamped, so a value outside 0 to 1 extrapolates the bars beyond both the bar
     * shape and the arrow shape.
     */
    private static float lerp(float from, float to, float fraction) {
        return from + (to - from) * fraction;
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) size;
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Only thin strokes are drawn, so most of the bounds stay see-through.
        return PixelFormat.TRANSLUCENT;
    }
}
