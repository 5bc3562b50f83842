/*
 * Tests the process page, drawer entry 4, on an emulated device with three running apps. Mail is
 * backed by a real sleep process, so its CPU and memory figures come from /proc. Camera and
 * Messages use pids that are expected not to exist, so their figures read as zero. Rows are
 * ordered by importance number from high to low: 400, 300, then 100. The Messages app receives
 * SMS_RECEIVED and is listed only when the show_system_process preference is on.
 */
package com.jp.crtecteam.optimizemaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import com.jp.crtecteam.optimizemaster.process.ProcessListBuilder;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.DecimalFormat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProcessTest {

    /**
     * A real OS process whose pid Mail's process line uses, so CPU and memory readings have a live
     * target.
     */
    private Process sleeper;
    private MainActivity activity;
    private ListView list;

    /** Three running apps, Messages (a receiver of SMS_RECEIVED) among them; only Mail has a real process. */
    @Before
    public void start() throws Exception {
        // This needs a host with a sleep command and a /proc filesystem, which the first test
        // reads.
        sleeper = new ProcessBuilder("sleep", "60").start();
        // 536870912 bytes is 512 MiB, shown on the page as "Free memory: 512.00MB".
        Device.load(RuntimeEnvironment.getApplication(), "memory 536870912\n"
                + "app com.example.mail 0 0 0 2025-03-14 Mail\n"
                + "app com.example.camera 0 0 0 2024-11-02 Camera\n"
                + "app com.example.sms 0 0 0 2025-01-20 Messages\n"
                + "receiver com.example.sms android.provider.Telephony.SMS_RECEIVED\n"
                + "process com.example.mail " + sleeper.pid() + " 100\n"
                + "process com.example.camera 2147483646 400\n"
                + "process com.example.sms 2147483645 300\n");
    }

    @After
    public void stop() {
        // Ends the sleep process so it does not outlive the test.
        sleeper.destroy();
    }

    private void openPage() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.open(activity, 4);
        list = activity.findViewById(R.id.listinfo);
    }

    @Test
    public void listsAppProcessesByImportanceAndKillsTheCheckedOnes() throws Exception {
        openPage();
        // In /proc/PID/statm, field 5 is data+stack in pages. The test assumes 4096-byte pages and
        // divides by 1048576 for MB: 300 pages give 1228800 bytes, shown as "1.17".
        String[] statm = new String(Files.readAllBytes(Paths.get("/proc/" + sleeper.pid() + "/statm"))).trim().split("\\s+");
        String mailMemory = new DecimalFormat("0.00").format(Long.parseLong(statm[5]) * 4096 / 1048576.0);

        assertEquals("Free memory: 512.00MB", ((TextView) activity.findViewById(R.id.memoryvalue)).getText().toString());
        // Messages is hidden because show_system_process is off, which leaves two rows.
        assertEquals(2, list.getCount());
        // Camera (importance 400) sorts before Mail (100). Its pid has no process, so CPU and
        // memory read as zero.
        assertEquals(" Camera CPU: 0.0% Memory: 0.00MB", Host.texts(list.getChildAt(0)));
        // Mail's CPU share varies from run to run, so only its number format is checked. Its
        // memory must equal the statm figure.
        assertTrue(Host.texts(list.getChildAt(1)).matches(" Mail CPU: \\d+\\.\\d+% Memory: " + mailMemory + "MB"));
        // a builder that loads again lists each process once
        ProcessListBuilder builder = new ProcessListBuilder(activity);
        // The first result is discarded. Loading a second time on the same builder must still give
        // two items, not four.
        builder.loadItems();
        assertEquals(2, builder.loadItems().size());

        // Clicking the Mail row unchecks it, so only Camera is killed.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Host.tap(activity.findViewById(R.id.killprocess));
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Robolectric records the last package passed to killBackgroundProcesses.
        assertEquals("com.example.camera", shadowOf(am).getBackgroundPackage());
        // Camera counted 0.00 MB, so killing it frees nothing.
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("1 processes killed, 0.00MB freed"));
    }

    @Test
    public void showsSystemEventProcessesWhenSetAndALongPressOpensDetails() throws Exception {
        // commit() writes synchronously, so the page sees the setting when it loads.
        RuntimeEnvironment.getApplication().getSharedPreferences("optimizemaster_pre", 0).edit()
                .putBoolean("show_system_process", true).commit();
        openPage();
        // Messages (importance 300) now appears, between Camera and Mail.
        assertEquals(3, list.getCount());
        assertTrue(Host.texts(list.getChildAt(1)).startsWith(" Messages"));

        // whatever activity of the system shows app details opens
        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.AppDetails");
        IntentFilter filter = new IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("package");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(settings);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(settings, filter);
        // With checkActivities on, startActivity fails unless some activity resolves the intent,
        // so the settings activity registered above is required.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The listener is called directly instead of simulating a long press.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 1);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The details intent names the package as a package: URI.
        assertEquals("package:com.example.sms", details.getDataString());
    }
}
