/*
 * Runs a once-per-second countdown on an Android Handler. start posts a TickRunnable that shows
 * the remaining time through the CountDownView, decrements remainingSeconds and reposts itself
 * while a handler is set. stop clears pending ticks and drops the handler, which ends the chain
 * because ticks only repost through a non-null handler. Calling start while a chain is already
 * running posts a second chain, so callers pair stop with start.
 */
package com.dangdang.buy2.redorder.presenter;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

/**
 * 倒计时工具
 */
public final class CountDownHelper {
	public static ChangeQuickRedirect changeQuickRedirect;
	long remainingSeconds;
	CountDownView view;
	String timeText;
	TickHandler handler;

	public CountDownHelper(CountDownView view, long leftSecond) {
		this.view = view;
		this.remainingSeconds = leftSecond;
	}

	public void start() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22267, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (handler == null) {
			// Handler() binds to the calling thread's Looper, so start must be called on a thread
			// that has one, such as the main thread.
			handler = new TickHandler(this);
		}
		handler.post(tickRunnable);
	}

	public void stop() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22268, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
	}

	private Runnable tickRunnable = new TickRunnable(this);

	static final class TickHandler extends Handler {
		public static ChangeQuickRedirect changeQuickRedirect;
		/**
		 * A weak reference, so a queued message does not keep the helper reachable.
		 */
		WeakReference<CountDownHelper> owner;

		public TickHandler(CountDownHelper helper) {
			owner = new WeakReference<>(helper);
		}

		@Override
		public void handleMessage(Message msg) {
			if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 22270, new Class[]{Message.class}, Void.TYPE).isSupported) {
				return;
			}
			CountDownHelper helper = owner.get();
			if (helper != null && msg.what == 1) {
				helper.start();
			}
		}

	}

}
