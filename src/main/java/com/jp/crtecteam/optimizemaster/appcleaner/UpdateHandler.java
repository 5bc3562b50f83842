/*
 * Routes message 1234 to showCacheResult and 1235 to showNoCache on the handler's thread;
 * ResultHandler sends them, and other codes are ignored.
 */
package com.jp.crtecteam.optimizemaster.appcleaner;

import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler {
    final CacheCleanFragment owner;

    UpdateHandler(CacheCleanFragment cacheCleanFragment) {
        super();
        this.owner = cacheCleanFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1234) {
            owner.showCacheResult();
        } else if (msg.what == 1235) {
            owner.showNoCache();
        }
    }
}
