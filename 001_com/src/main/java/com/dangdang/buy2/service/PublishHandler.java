/*
 * Handler owned by PublishService that clears the publish notice: what 1 cancels notification id
 * 1, the id that showPublishNotification uses. PublishResultTask sends this message two seconds
 * after posting a result, and the null check covers the case where no notice was ever shown.
 */
package com.dangdang.buy2.service;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PublishHandler extends Handler {

	public static ChangeQuickRedirect patchRedirect;
	final PublishService service;

	PublishHandler(PublishService service) {
		this.service = service;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (!PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 19124,
				new Class[]{Message.class}, Void.TYPE).isSupported) {
			super.handleMessage(msg);
			if (msg.what == 1 && service.notificationManager != null) {
				service.notificationManager.cancel(1);
			}
		}
	}
}
