package com.jp.crtecteam.optimizemaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the app in Robolectric as a phone would: the main looper beside the app's own threads, and
 * frames drawn so that animations finish.
 */
final class Host {

    /** Runs the main looper until the condition holds, 10 s at most. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }

    /** Chooses the drawer entry, then waits until the page's spinner, if any, is no longer shown. */
    static void open(Activity activity, int page) throws InterruptedException {
        ListView drawer = activity.findViewById(R.id.left_drawer);
        drawer.performItemClick(drawer.getChildAt(page), page, page);
        waitFor(() -> {
            View progress = activity.findViewById(R.id.loadprogress);
            return progress == null || progress.getVisibility() != View.VISIBLE;
        });
        frames(activity);
    }

    /** A user's tap: it fails on a view that is disabled or not shown. */
    static void tap(View view) {
        shadowOf(view).checkedPerformClick();
    }

    /** The texts that the view and its children show, in order, each after a space. */
    static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(' ').append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    /** Draws a second of frames. */
    static void frames(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, decor.getWidth()),
                Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            decor.draw(canvas);
        }
    }
}
