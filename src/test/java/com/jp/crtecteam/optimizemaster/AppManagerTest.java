/*
 * Drives the app manager page over the fake device that Device.load fills from text lines. It
 * checks the list order, the size and date text of each row, the two ways of checking a row, and
 * the uninstall requests that follow. A second test changes the device after the page is already
 * open and checks that pausing and resuming rebuild the list.
 */
package com.jp.crtecteam.optimizemaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageStats;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.ListView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    /**
     * In each line the shown size is the sum of the three numbers, in 1024 units. For example,
     * Notes is 307200 + 204800 + 0 = 512000 bytes = 500.0KB, and Camera is 8388608 + 2097152 +
     * 524288 = 11010048 bytes = 10.5MB. The date is shown month first.
     */
    private static final String APPS = "app com.example.notes 307200 204800 0 2025-06-30 Notes\n"
            + "app com.example.camera 8388608 2097152 524288 2024-11-02 Camera\n"
            + "app com.example.mail 4194304 1048576 3145728 2025-03-14 Mail\n"
            + "app com.example.photos 1048576 3221225472 0 2025-01-01 Photos\n";

    @Test
    public void listsLauncherAppsByNameAndUninstallsTheCheckedOnes() throws Exception {
        Device.load(RuntimeEnvironment.getApplication(), APPS);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.open(activity, 1);
        ListView list = activity.findViewById(R.id.appListView);

        // the app itself has a launcher entry too, with nothing measured
        assertEquals(5, list.getCount());
        // Rows are sorted by label: Camera, Mail and Notes first, then the app's own entry at
        // index 3 and Photos at 4.
        assertEquals(" Camera 10.5MB 11/02/2024", Host.texts(list.getChildAt(0)));
        assertEquals(" Mail 8.0MB 03/14/2025", Host.texts(list.getChildAt(1)));
        // Photos sums to 3222274048 bytes (3073.0MB), beyond the int range. Its row is built
        // straight from the adapter because the ListView may not have laid out a child for
        // position 4.
        assertEquals(" Notes 500.0KB 06/30/2025", Host.texts(list.getChildAt(2)));
        // past 2 GB
        assertEquals(" Photos 3073.0MB 01/01/2025", Host.texts(list.getAdapter().getView(4, null, list)));

        // Camera at row 0 is checked through its checkbox and Notes at row 2 through an item
        // click, so both ways of checking are covered. The remove button then asks to uninstall
        // each checked app.
        Host.tap(list.getChildAt(0).findViewById(R.id.appCheck));
        list.performItemClick(list.getChildAt(2), 2, list.getItemIdAtPosition(2));
        Host.tap(activity.findViewById(R.id.removeApp));

        // the latest started comes first
        Intent second = shadowOf(activity).getNextStartedActivity();
        // Camera's request was started first, so uninstall requests go out in list order. The null
        // that follows shows that no request was made for the unchecked Mail.
        Intent first = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, first.getAction());
        assertEquals("package:com.example.camera", first.getDataString());
        assertEquals(Intent.ACTION_DELETE, second.getAction());
        assertEquals("package:com.example.notes", second.getDataString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theListReloadsOnResumeWithItsOwnSizesAndKeepsAnEntryWhosePackageIsGone() throws Exception {
        // The page is opened before Device.load, so the loaded apps reach the list only through
        // the reload on resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Host.open(controller.get(), 1);
        Device.load(RuntimeEnvironment.getApplication(), APPS);
        // a launcher entry whose package is gone; the system measures it as nothing
        ReflectionHelpers.<Map<String, PackageStats>>getStaticField(ShadowPackageManager.class, "packageStatsMap")
                .put("com.example.gone", new PackageStats("com.example.gone"));
        // This entry carries the label Gone, yet the row below shows its package name, with a size
        // of 0.00B and no date.
        ResolveInfo gone = new ResolveInfo();
        gone.nonLocalizedLabel = "Gone";
        gone.activityInfo = new ActivityInfo();
        gone.activityInfo.packageName = "com.example.gone";
        shadowOf(controller.get().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), gone);

        controller.pause().resume();
        ListView list = controller.get().findViewById(R.id.appListView);
        // The list is read only after it is visible again following the reload.
        Host.waitFor(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(6, list.getCount());
        // com.example.gone sorts at index 1, between Camera and Mail, so the order ignores letter
        // case; a case-sensitive order would put the lowercase name after Photos. The count of 6
        // is the earlier 5 plus this entry.
        assertEquals(" Camera 10.5MB 11/02/2024", Host.texts(list.getChildAt(0)));
        assertEquals(" com.example.gone 0.00B", Host.texts(list.getChildAt(1)));
    }
}
