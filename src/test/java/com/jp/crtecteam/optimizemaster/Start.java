/*
 * Starts the app on a device read from a description file, opens one drawer entry and prints the
 * page title and every visible text and list row under the content frame, for inspection by hand.
 */
package com.jp.crtecteam.optimizemaster;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric on the device of stubs/device.txt (or -Ddevice=FILE), chooses
 * drawer entry -Dpage=N and prints what that page shows: its title, then its texts and list rows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Device.load(RuntimeEnvironment.getApplication(),
                new String(Files.readAllBytes(Paths.get(System.getProperty("device", "stubs/device.txt")))));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drawer entry 0, the Battery page, is opened when no page property is set.
        Host.open(activity, Integer.getInteger("page", 0));
        System.out.println("== " + ((TextView) activity.findViewById(R.id.page_title)).getText());
        print(activity.findViewById(R.id.content_frame));
    }

    private static void print(View view) {
        // An invisible view is skipped with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // ListView is tested before ViewGroup because it is one. Its children are only the rows
        // laid out on screen, while the adapter gives every row.
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            // Each row is made afresh with getView, so rows beyond the screen are printed too; a
            // list without an adapter prints nothing.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                System.out.println("  -" + Host.texts(list.getAdapter().getView(i, null, list)));
            }
        } else if (view instanceof TextView) {
            if (((TextView) view).getText().length() > 0) {
                System.out.println(((TextView) view).getText());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
