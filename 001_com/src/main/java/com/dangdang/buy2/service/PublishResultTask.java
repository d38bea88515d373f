/*
 * Reports the upload outcome on PublishService's handler thread by showing a success or error
 * notice, queuing that notice's cancel two seconds later, and stopping the service. Success also
 * broadcasts iwant_reload_action within this app and deletes CommonUtils.tempDir.
 */
package com.dangdang.buy2.service;

import android.content.Intent;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

public final class PublishResultTask implements Runnable {
	public static ChangeQuickRedirect patchRedirect;
	final PublishCallback callback;

	PublishResultTask(PublishCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19126,
				new Class[0], Void.TYPE).isSupported) {
			if (callback.uploadRequest.checkResponse()) {
				PublishService.postPublishNotification(callback.service, callback.service.getString(R.string.publish_success));
				callback.service.handler.sendEmptyMessageDelayed(1, 2000);
				Intent i = new Intent("iwant_reload_action");
				i.setPackage(callback.service.getPackageName());
				callback.service.sendBroadcast(i);
				// The temp directory is removed only after a successful upload; on failure its
				// files stay.
				File file = new File(CommonUtils.tempDir);
				PublishService.deleteRecursively(file);
			} else {
				String msg = callback.uploadRequest.getErrorMsg();
				// The server's error text is preferred; the local publish_fail string is used only
				// when that text is null or empty.
				if (!CommonUtils.isEmptyString(msg)) {
					PublishService.postPublishNotification(callback.service, String.valueOf(msg));
				} else {
					msg = "" + callback.service.getResources().getString(R.string.publish_fail);
					PublishService.postPublishNotification(callback.service, msg);
				}
				callback.service.handler.sendEmptyMessageDelayed(1, 2000);
			}
			// Runs on both branches, after the delayed cancel message has been queued.
			callback.service.stopSelf();
		}
	}
}
