/*
 * Dismisses the push banner when the SwipeView reports a swipe: it cancels the system notification
 * by push id and passes the animator, if still held, to AnyDoor.dismiss, running the tap
 * listener's dismissal step without opening any link.
 */
package com.dangdang.buy2.im.ui.widget.notification;

import android.app.NotificationManager;
import android.content.Context;

import com.dangdang.core.anydoor.AnyDoor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SwipeDismissListener implements SwipeView.SwipeListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final PushNotificationView notificationView;

	SwipeDismissListener(PushNotificationView notificationView) {
		this.notificationView = notificationView;
	}

	@Override
	public final void onSwiped() {
		// A patch handling this call skips the whole dismissal.
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13058, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (!PatchProxy.proxy(new Object[0], notificationView, PushNotificationView.changeQuickRedirect, false, 13055, new Class[0], Void.TYPE).isSupported) {
			NotificationManager manager = (NotificationManager) notificationView.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
			// A null manager skips only the cancel, and the banner is still dismissed below.
			if (manager != null)
				manager.cancel((int) notificationView.pushId);
			if (notificationView.adViewRef != null && notificationView.adViewRef.get() != null) {
				AnyDoor.dismiss(notificationView.adViewRef.get());
			}
		}
	}
}
