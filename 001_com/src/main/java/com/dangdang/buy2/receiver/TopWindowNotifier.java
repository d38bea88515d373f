package com.dangdang.buy2.receiver;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;

import com.dangdang.buy2.widget.WindowTopView;
import com.dangdang.model.PushMessage;

/**
 * Shows a push as a banner over the top of the screen (a WindowTopView added to the window
 * manager). The banner hides itself a few seconds after it appears or was last touched; a tap opens
 * the push and a swipe sends it away (PushNotifyHandler). One banner at a time: a new push replaces
 * the one shown.
 */
public final class TopWindowNotifier {
	private static final long SHOW_MILLIS = 5000;
	private static TopWindowNotifier instance;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable autoDismiss = new Runnable() {
		@Override
		public void run() {
			dismiss();
		}
	};
	private WindowManager windowManager;
	private WindowTopView topView;

	public static synchronized TopWindowNotifier getInstance() {
		if (instance == null) {
			instance = new TopWindowNotifier();
		}
		return instance;
	}

	public final void show(Context context, PushMessage message, Bitmap icon) {
		dismiss();
		Context app = context.getApplicationContext();
		WindowTopView view = new WindowTopView(app);
		view.setTitle(message.title);
		view.setMessage(message.description);
		if (icon != null) {
			view.setIcon(icon);
		} else {
			view.resetIcon();
		}
		view.setListener(new PushNotifyHandler(this, message));
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
						: WindowManager.LayoutParams.TYPE_PHONE,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
				PixelFormat.TRANSLUCENT);
		params.gravity = Gravity.TOP;
		windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
		windowManager.addView(view, params);
		topView = view;
		handler.postDelayed(autoDismiss, SHOW_MILLIS);
	}

	/** The user touched the banner: it stays a full period from now. */
	public final void notifyTouchDown() {
		if (topView != null) {
			handler.removeCallbacks(autoDismiss);
			handler.postDelayed(autoDismiss, SHOW_MILLIS);
		}
	}

	public final void dismiss() {
		handler.removeCallbacks(autoDismiss);
		if (topView != null) {
			windowManager.removeView(topView);
			topView = null;
		}
	}

	/** A system property (ro.*) of the device, or null where it can't be read. */
	public static String getSystemProperty(String name) {
		try {
			return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, name);
		} catch (Exception e) {
			return null;
		}
	}
}
