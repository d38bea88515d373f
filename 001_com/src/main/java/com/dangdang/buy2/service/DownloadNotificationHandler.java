/*
 * Handles the result message of the APK download run by DownloadDDReaderService: what 0 means
 * finished, 1 means failed, and any other value only stops the service. On success it builds an
 * install intent for service.apkFile, stores the pending intent and notification back into the
 * service's fields, and posts the notice under the service's notificationId. On failure it posts a
 * failure notice under the same id. Every branch ends with stopSelf, so a single message ends the
 * service.
 */
package com.dangdang.buy2.service;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import androidx.core.app.NotificationCompat;

import com.dangdang.core.res.BannerRes;
import com.dangdang.utils.SystemCompat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 下载service状态栏相关
 * 
 */
@NBSInstrumented
public final class DownloadNotificationHandler extends Handler {

	public static ChangeQuickRedirect patchRedirect;

	final DownloadDDReaderService service;

	DownloadNotificationHandler(DownloadDDReaderService service) {
		this.service = service;
	}

	@Override
	public final void handleMessage(Message message) {
		if (!PatchProxy.proxy(new Object[] { message }, this, patchRedirect,
				false, 19107, new Class[] { Message.class }, Void.TYPE)
				.isSupported) {
			switch (message.what) {
			case 0: // 完成
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					// SystemCompat supplies the file URI for the intent, and the package-archive
					// MIME type makes the system installer handle it.
					intent.setDataAndType(
							SystemCompat.getInstance()
									.getFileUriForIntent(intent,
											service.apkFile),
							"application/vnd.android.package-archive");
					// NEW_TASK is needed because the intent is started from a Service context
					// rather than an activity.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// Request code 0 and flags 0 mean a later call with an equal intent gets back
					// the same PendingIntent.
					service.pendingIntent = PendingIntent.getActivity(service
							.getApplicationContext(), 0, intent, 0);

					// 通知更新
					NotificationCompat.Builder builder = SystemCompat
							.getInstance()
							.createNotificationBuilder(service,
									"dd_download_notification_id")
							.setAutoCancel(true).setContentTitle("示例应用")
							.setContentText("下载完成，点击进行安装")
							.setLargeIcon(NBSBitmapFactoryInstrumentation.decodeResource(service.getResources(),
											BannerRes.ResourceIds.icon))
							.setContentIntent(service.pendingIntent)
							.setSmallIcon(BannerRes.ResourceIds.icon)
							.setWhen(System.currentTimeMillis())
							.setOngoing(false);
					service.notification = builder.getNotification();
					service.notificationManager.notify(
							service.notificationId, service.notification);
					// The installer is also launched right away, not only through the notification
					// tap.
					service.startActivity(intent);
				} catch (Throwable ignore) {
					ignore.printStackTrace();
				}
				// Runs even when the try block threw, so a failed install prompt still stops the
				// service.
				service.stopSelf();
				break;
			case 1: // 失败
				// 通知更新
				NotificationCompat.Builder builder = SystemCompat
						.getInstance()
						.createNotificationBuilder(service,
								"dd_download_notification_id")
						.setAutoCancel(true).setContentTitle("示例应用")
						.setContentText("下载失败,请重新下载")
						.setLargeIcon(NBSBitmapFactoryInstrumentation.decodeResource(service.getResources(),
										BannerRes.ResourceIds.icon))
						.setSmallIcon(BannerRes.ResourceIds.icon)
						.setWhen(System.currentTimeMillis()).setOngoing(false);
				// Reuses notificationId, so this notice replaces any notification already shown
				// under that id instead of adding a second one.
				service.notification = builder.getNotification();
				service.notificationManager.notify(service.notificationId,
						service.notification);
				service.stopSelf();
				break;
			default:
				service.stopSelf();
				break;
			}
		}
	}
}
