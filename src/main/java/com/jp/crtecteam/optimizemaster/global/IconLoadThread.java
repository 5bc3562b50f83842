/*
 * Background thread that fetches one package's icon, caches it in the owning IconCache under a
 * soft reference, then posts it to the handler.
 */
package com.jp.crtecteam.optimizemaster.global;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.SoftReference;

class IconLoadThread extends Thread {
    final IconCache cache;
    private final Handler handler;
    private final String packageName;

    IconLoadThread(IconCache cache, String packageName, Handler handler) {
        this.cache = cache;
        this.packageName = packageName;
        this.handler = handler;
    }

    @Override
    public void run() {
        Drawable drawable = IconCache.fetchAppIcon(packageName);

        // A null icon is cached too. Its reference always returns null, so a later loadIcon treats
        // it as a miss and loads again.
        this.cache.iconMap.put(this.packageName, new SoftReference(drawable));
        Message message = this.handler.obtainMessage(0, drawable);
        this.handler.sendMessage(message);
    }
}
