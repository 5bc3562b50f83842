/*
 * Fills the fake device with four apps, opens the cache page, and checks the scan summary, the
 * listed apps, the details link, the one-key clean dialog and the database row that the clean
 * records. It then measures the total twice with a new CacheCleaner. Finally it taps OK in the
 * dialog and waits for the page to scan again.
 */
package com.jp.crtecteam.optimizemaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jp.crtecteam.optimizemaster.process.CacheCleaner;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CacheTest {

    @Test
    public void scanListsTheAppsWithCacheAndOneKeyCleanRecordsWhatItFrees() throws Exception {
        // 12 KB of cache counts as none
        Device.load(RuntimeEnvironment.getApplication(),
                "app com.example.mail 4194304 1048576 3145728 2025-03-14 Mail\n"
                + "app com.example.camera 8388608 2097152 524288 2024-11-02 Camera\n"
                + "app com.example.notes 1048576 65536 0 2025-06-30 Notes\n"
                + "app com.example.sms 2097152 131072 12288 2025-01-20 Messages\n");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.open(activity, 3);
        ListView list = activity.findViewById(R.id.cache_list);
        TextView summary = activity.findViewById(R.id.have_cache);

        // Only Mail (3145728 bytes) and Camera (524288 bytes) are listed, because Notes has no
        // cache and Messages too little. Their sum, 3670016 bytes, prints as 3.67 MB, so cache
        // sizes use units of 1000 bytes, unlike the 1024 units of the app manager.
        assertEquals("2 apps have cache, 3.67 MB in all", summary.getText().toString());
        assertEquals(2, list.getCount());
        // 3145728 bytes shows as 3.15 MB and 524288 bytes as 524 kB.
        assertEquals(" Mail Cache: 3.15 MB", Host.texts(list.getChildAt(0)));
        assertEquals(" Camera Cache: 524 kB", Host.texts(list.getChildAt(1)));

        // Tapping a row opens the system's details screen for that row's package, here Camera at
        // position 1.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.example.camera", details.getDataString());

        // The clean reports the same total that the scan found, 3670016 bytes, both in the dialog
        // text and as the single row stored in the cleandata table.
        Host.tap(activity.findViewById(R.id.one_key));
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(dialog.getWindow().getDecorView()).contains("3.67 MB freed"));
        SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("optimizemaster.db").getPath(), null, 0);
        Cursor rows = db.rawQuery("SELECT cleansize FROM optimizemaster_table_cleandata", null);
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        assertEquals(3670016, rows.getLong(0));
        db.close();

        // a cleaner measures anew each time
        CacheCleaner cleaner = new CacheCleaner();
        long[] second = new long[1];
        // Both calls run on a separate thread, and the test waits for that thread to end. The
        // second call on the same cleaner still returns 3670016, neither doubled nor zero.
        Thread measure = new Thread(() -> {
            cleaner.getTotalCacheSize(activity);
            second[0] = cleaner.getTotalCacheSize(activity);
        });
        measure.start();
        Host.waitFor(() -> !measure.isAlive());
        assertEquals(3670016, second[0]);

        // The summary is blanked first, so its return shows that tapping OK ran a new scan.
        summary.setText("");
        ArrayList<View> accept = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(accept, "OK", View.FIND_VIEWS_WITH_TEXT);
        Host.tap(accept.get(0));
        Host.waitFor(() -> summary.getText().toString().equals("2 apps have cache, 3.67 MB in all"));
    }
}
