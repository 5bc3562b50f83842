/*
 * Checks the history page's clear button: with every kind checked, it empties the clipboard, and
 * after the Clipboard row is clicked off, clearing leaves the clipboard as it is.
 */
package com.jp.crtecteam.optimizemaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Test
    public void clearEmptiesTheCheckedKindsOnly() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("note", "secret"));
        // Drawer entry 2 is the history page.
        Host.open(activity, 2);
        ListView list = activity.findViewById(R.id.historyListView);
        // Host.texts puts a space before each text, which is why the string starts with a space.
        assertEquals(" Browser history Browser searches Clipboard", Host.texts(list));

        Host.tap(activity.findViewById(R.id.historyclear));
        assertFalse(clipboard.hasPrimaryClip());

        clipboard.setPrimaryClip(ClipData.newPlainText("note", "secret"));
        // Position 2 is the Clipboard row; clicking it unchecks that kind, so the next clear keeps
        // the clip.
        list.performItemClick(list.getChildAt(2), 2, 2);
        Host.tap(activity.findViewById(R.id.historyclear));
        assertTrue(clipboard.hasPrimaryClip());
    }
}
