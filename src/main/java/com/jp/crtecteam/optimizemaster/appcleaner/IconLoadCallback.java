/*
 * Puts each icon passed to onIconLoaded into the ImageView in the list whose tag is that package
 * name; getView retags icons on every bind.
 */
package com.jp.crtecteam.optimizemaster.appcleaner;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jp.crtecteam.optimizemaster.global.IconCallback;

class IconLoadCallback implements IconCallback {
    IconLoadCallback(ProcessListAdapter processListAdapter, ViewGroup viewGroup) {
        owner = processListAdapter;
        container = viewGroup;
    }

    final ProcessListAdapter owner;

    private final ViewGroup container;

    @Override
    public void onIconLoaded(Drawable drawable, String packageName) {
        ImageView imageView = (ImageView) container.findViewWithTag(packageName);
        // Null when no row in the list currently carries this package's tag, for example after the
        // row was reused for another package.
        if (imageView != null) {
            imageView.setImageDrawable(drawable);
        }
    }
}
