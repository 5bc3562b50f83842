/*
 * Receives the result of the freeStorageAndNotify call made in CacheCleaner.clearAllCache and
 * ignores it; nothing waits on this callback.
 */
package com.jp.crtecteam.optimizemaster.process;

import android.content.pm.IPackageDataObserver;

/**
 * 删除监听
 */
class PackageDeleteObserver extends IPackageDataObserver.Stub {

	final CacheCleaner cleaner;

	PackageDeleteObserver(CacheCleaner scanner) {
		super();
		cleaner = scanner;
	}

	@Override
	public void onRemoveCompleted(String packageName, boolean succeeded) {
	}
}
