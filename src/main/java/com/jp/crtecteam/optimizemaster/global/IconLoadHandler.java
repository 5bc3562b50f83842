/*
 * Carries a loaded icon from the loader thread to an IconCallback. It runs on the thread whose
 * Looper was current when IconCache.loadIcon created this handler. The package name is held here,
 * and the icon comes in message.obj, possibly null.
 */
package com.jp.crtecteam.optimizemaster.global;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

class IconLoadHandler extends Handler {
    final IconCache cache;
    private final String packageName;
    private final IconCallback callback;

    IconLoadHandler(IconCache cache, IconCallback callback, String packageName) {
        this.cache = cache;
        this.callback = callback;
        this.packageName = packageName;
    }

    @Override
    public void handleMessage(Message message) {
        callback.onIconLoaded((Drawable) message.obj, this.packageName);
    }
}
