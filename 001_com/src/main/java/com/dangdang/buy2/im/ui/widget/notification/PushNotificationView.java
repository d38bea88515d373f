/*
 * Shows one push message as a banner. The constructor copies the push id, title, content, logo URL
 * and jump link from the Intent extras. It then inflates the layout, fills the texts, loads the
 * logo, and wires a tap listener on the click area and a swipe listener on the SwipeView. Both
 * listeners read this view's package-visible pushId, jumpLink and adViewRef directly. The animator
 * is held weakly and released on detach.
 */
package com.dangdang.buy2.im.ui.widget.notification;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.im.ImResources;
import com.dangdang.core.anydoor.animation.ToastAnimator;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public final class PushNotificationView extends FrameLayout {
	public static ChangeQuickRedirect changeQuickRedirect;
	private String title;
	private String content;
	/**
	 * Routed by NotificationClickListener on tap, and null when the Intent lacks the extra.
	 */
	String jumpLink;
	/**
	 * Defaults to 0 when the extra is absent, and both listeners cast it to int before cancelling.
	 */
	long pushId;
	/**
	 * Weak, so the banner does not keep its animator alive, and both listeners check get() before
	 * dismissing.
	 */
	WeakReference<ToastAnimator> adViewRef;
	private SwipeView swipeView;
	private TextView titleView;
	private TextView contentTextView;
	private ImageView logoView;
	private String logoUrl;

	public PushNotificationView(@NonNull final Context context, Intent intent, final ToastAnimator animator) {
		super(context);
		// Set before any patch hook so the reference exists even if a patch replaces the steps
		// below.
		adViewRef = new WeakReference<>(animator);
		if (!PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 13052, new Class[]{Intent.class}, Void.TYPE).isSupported) {
			pushId = intent.getLongExtra("message_push_id", 0);
			title = intent.getStringExtra("message_push_title");
			content = intent.getStringExtra("message_push_content");
			logoUrl = intent.getStringExtra("message_push_logo");
			jumpLink = intent.getStringExtra("message_push_jumplink");
		}
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13053, new Class[0], Void.TYPE).isSupported) {
			// Attaching to this FrameLayout makes the inflated views findable below, so the layout
			// must contain views with the swipeView, title, content, logo and clickArea ids, or
			// the calls that follow fail on null.
			LayoutInflater.from(getContext()).inflate(ImResources.ImLayouts.pushNotification, this, true);
			swipeView = (SwipeView) findViewById(ImResources.ImIds.swipeView);
			titleView = (TextView) findViewById(ImResources.ImIds.title);
			contentTextView = (TextView) findViewById(ImResources.ImIds.content);
			logoView = (ImageView) findViewById(ImResources.ImIds.logo);
			titleView.setText(title);
			contentTextView.setText(content);
			// The logo is fetched by the shared ImageLoader into logoView, using the URL read from
			// the extras.
			ImageLoader.getInstance().load(getContext(), logoUrl, logoView);
		}
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13054, new Class[0], Void.TYPE).isSupported) {
			// Listeners are wired only after inflation, because they need clickArea and swipeView
			// from the layout.
			findViewById(ImResources.ImIds.clickArea).setOnClickListener(new NotificationClickListener(this));
			swipeView.setSwipeListener(new SwipeDismissListener(this));
		}
	}

	@Override
	public final void onDetachedFromWindow() {
		// If a patch handles detach, both the super call and the clearing are skipped.
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13056, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onDetachedFromWindow();
		// Once cleared, later taps or swipes see get() return null and skip AnyDoor.dismiss.
		if (adViewRef != null) adViewRef.clear();
	}
}
