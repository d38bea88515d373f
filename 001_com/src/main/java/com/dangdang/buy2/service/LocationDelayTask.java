package com.dangdang.buy2.service;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 定位任务
 * 
 */
public final class LocationDelayTask implements Runnable {
	public static ChangeQuickRedirect patchRedirect;
	final LocationService service;

	LocationDelayTask(LocationService service) {
		this.service = service;
	}
	/**
	 * Runnable wrapper so the location work can be scheduled; the work is in
	 * LocationService.startLocation.
	 */
	@Override
	public final void run() {
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19114,
				new Class[0], Void.TYPE).isSupported) {
			service.startLocation();
		}
	}
}
