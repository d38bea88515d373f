/*
 * Handles messages for the main tab: code 0 logs a slide URL event, and code 1024 applies CMS
 * data, records the current tab id and refreshes the header.
 */
package com.dangdang.buy2.activity;

import android.os.Handler;
import android.os.Message;

import com.dangdang.core.log.AppLogger;
import com.dangdang.model.DDCmsData;

/**
 * ActivityMainTab使用的Handler
 */
final class MainTabHandler extends Handler {

	final ActivityMainTab tab;

	MainTabHandler(ActivityMainTab tab) {
		this.tab = tab;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			String slideUrl = (String) msg.obj;
			AppLogger.logEventFull(tab.context, 1002, 4172, slideUrl, "", 0, "");
			break;
		case 1024:
			// A null or non-DDCmsData payload skips the tab switch, but the current tag and header
			// are still refreshed below.
			if (msg.obj != null && (msg.obj instanceof DDCmsData)) {
				tab.switchTab((DDCmsData) msg.obj);
			}
			tab.currentTag = tab.localActivityManager.getCurrentId();
			tab.updateHeader();
			break;
		}
	}
}
