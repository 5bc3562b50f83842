/*
 * Tests the sound page, drawer entry 5, starting with the ringer at 3 and media at 9. Dragging the
 * media slider shows a number indicator and sets STREAM_MUSIC when the finger lifts. That value is
 * also saved to the mediaNormal preferences. The silent and normal buttons switch the ringer mode
 * and dim the icon of the mode not chosen. Each mode brings back the media volume last set in it.
 */
package com.jp.crtecteam.optimizemaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuffColorFilter;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.gc.materialdesign.views.Slider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VolumeTest {

    private MainActivity activity;

    /**
     * Frames are drawn first so that the list lays out its rows before row 2, Media, is fetched.
     */
    private Slider mediaSlider() {
        Host.frames(activity);
        return ((ListView) activity.findViewById(R.id.soundList)).getChildAt(2).findViewById(R.id.soundSeekBar);
    }

    /**
     * Turns a volume from 0 to 15 into an x coordinate along the track, between the ball's centre
     * at either end. With a width of 300 and a ball of 30, value 12 gives 15 + 12/15 × 270 = 231.
     */
    private static void touch(Slider slider, int action, int value) {
        float ball = slider.getChildAt(0).getWidth();
        float x = ball / 2 + value / 15f * (slider.getWidth() - ball);
        long now = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, slider.getHeight() / 2f, 0));
    }

    /**
     * Presses at 0, moves to the value and lifts there, as a full drag does.
     */
    private static void drag(Slider slider, int value) {
        touch(slider, MotionEvent.ACTION_DOWN, 0);
        touch(slider, MotionEvent.ACTION_MOVE, value);
        touch(slider, MotionEvent.ACTION_UP, value);
    }

    private int filterAlpha(int id) {
        // The top byte of the filter colour is its alpha; >>> keeps 0xFF as 255 instead of -1.
        return ((PorterDuffColorFilter) ((ImageView) activity.findViewById(id)).getColorFilter()).getColor() >>> 24;
    }

    @Test
    public void slidersSetStreamsAndRingerModesRestoreTheirMediaVolume() throws Exception {
        // Stream 2 is STREAM_RING and stream 3 is STREAM_MUSIC.
        Device.load(RuntimeEnvironment.getApplication(), "volume 2 3\nvolume 3 9\n");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.open(activity, 5);
        AudioManager audio = (AudioManager) activity.getSystemService(AudioManager.class);
        ListView rows = activity.findViewById(R.id.soundList);
        assertEquals(" Ringer 3/7", Host.texts(rows.getChildAt(0)));
        assertEquals(" Media 9/15", Host.texts(rows.getChildAt(2)));

        Slider media = mediaSlider();
        touch(media, MotionEvent.ACTION_DOWN, 0);
        touch(media, MotionEvent.ACTION_MOVE, 12);
        // While the finger is down, the slider shows a NumberIndicator dialog with the current
        // value.
        Dialog indicator = ShadowDialog.getLatestDialog();
        assertTrue(indicator instanceof com.gc.materialdesign.views.NumberIndicator && indicator.isShowing());
        View drawn = indicator.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 20; frame++) {
            drawn.draw(canvas);
        }
        assertEquals(" 12", Host.texts(drawn));
        // Lifting hides the indicator, applies 12 to the media stream and saves it. A default of
        // -1 shows whether anything was saved.
        touch(media, MotionEvent.ACTION_UP, 12);
        assertFalse(indicator.isShowing());
        assertEquals(12, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(12, activity.getSharedPreferences("mediaNormal", 0).getInt("mediaNormal", -1));

        // In silent mode the silent icon's filter alpha is 0 and the normal icon's is 125.
        Host.tap(activity.findViewById(R.id.soundSilent));
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        assertEquals(0, filterAlpha(R.id.soundSilent));
        assertEquals(125, filterAlpha(R.id.soundNormal));
        // A volume set while silent, here 5, is kept apart from the normal-mode value.
        drag(mediaSlider(), 5);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Back in normal mode, media returns to the saved 12, and silent mode then brings back its
        // own 5.
        Host.tap(activity.findViewById(R.id.soundNormal));
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        assertEquals(12, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        Host.tap(activity.findViewById(R.id.soundSilent));
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
