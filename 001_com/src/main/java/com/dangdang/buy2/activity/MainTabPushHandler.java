/*
 * Handler for the main tab that logs push messages. For a message with what equal to 0 whose obj
 * is a PushMessage, it records two detailed events, 4172 and 7200 under 2002, each with the
 * message's action and source. Other message codes are ignored.
 */
package com.dangdang.buy2.activity;

import android.os.Handler;
import android.os.Message;

import com.dangdang.model.PushMessage;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MainTabPushHandler extends Handler {
	public static ChangeQuickRedirect patchRedirect;
	final ActivityMainTab tab;

	MainTabPushHandler(ActivityMainTab tab) {
		this.tab = tab;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 5977, new Class[]{Message.class}, Void.TYPE).isSupported) {
			return;
		}
		if (msg.what == 0) {
			PushMessage pushMessage = null;
			try {
				// A failed cast is caught, so pushMessage stays null and nothing is logged.
				pushMessage = (PushMessage) msg.obj;
			} catch (Exception e) {
			}
			if (pushMessage != null) {
				DebugLog.logEventDetailed(this.tab.getApplicationContext(), 2002, 4172, pushMessage.action, "", 0, pushMessage.source);
				DebugLog.logEventDetailed(this.tab.getApplicationContext(), 2002, 7200, pushMessage.action, "", 0, pushMessage.source);
			}
		}
	}
}
