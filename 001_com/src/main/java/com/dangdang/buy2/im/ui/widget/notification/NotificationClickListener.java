/*
 * Handles a tap on the push banner's click area: it cancels the matching system notification,
 * dismisses the in-app banner if its animator is still held, then opens the push's jump link
 * through UrlDispatcher.
 */
package com.dangdang.buy2.im.ui.widget.notification;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import com.dangdang.core.anydoor.AnyDoor;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class NotificationClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final PushNotificationView notificationView;

	NotificationClickListener(PushNotificationView notificationView) {
		this.notificationView = notificationView;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
	    // When PatchProxy reports that a patch has handled the call, both the dismissal and the
	    // routing are skipped, but the instrumentation exit below still runs.
	    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13057, new Class[]{View.class}, Void.TYPE).isSupported) {
	    	// This inner block is the view's dismissal step behind its own patch hook, and the
	    	// link below is opened whether or not a patch replaces it.
	    	if (!PatchProxy.proxy(new Object[0], notificationView, PushNotificationView.changeQuickRedirect, false, 13055, new Class[0], Void.TYPE).isSupported) {
				NotificationManager manager = (NotificationManager) notificationView.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
				// The long push id is cast to int, so only its low 32 bits reach cancel: an id of
				// 4294967297 becomes 1.
				if (manager != null)
					manager.cancel((int) notificationView.pushId);
				if (notificationView.adViewRef != null && notificationView.adViewRef.get() != null) {
					AnyDoor.dismiss(notificationView.adViewRef.get());
				}
			}
	    	UrlDispatcher.getInstance().route(notificationView.getContext(), notificationView.jumpLink).open();
	    }
	    NBSActionInstrumentation.onClickEventExit();
	}
}
