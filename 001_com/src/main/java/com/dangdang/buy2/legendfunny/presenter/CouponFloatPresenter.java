/*
 * Drives the search coupon float: records a shown coupon in a background task, schedules a delayed
 * refresh event, and routes a tap to login or coupon claiming. showError and showLoading share the
 * handler and the lazily built RefreshTask. paused remembers that a pending refresh was withdrawn,
 * so that refresh can reschedule it. The context must be an Activity, since the constructor casts
 * it. showEmpty cancels the task and drops the handler.
 */
package com.dangdang.buy2.legendfunny.presenter;

import android.app.Activity;
import android.content.Context;

import com.dangdang.buy2.legendfunny.contracts.ListView2;
import com.dangdang.buy2.productlist.filter.RecordTask;
import com.dangdang.buy2.productlist.model.CouponModel;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.utils.WeakActivityHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public final class CouponFloatPresenter
		implements ListView2 {
	public static ChangeQuickRedirect changeQuickRedirect;
	private Context context;

	private RecordTask searchTask;

	private WeakActivityHandler handler;

	private Runnable refreshTask;

	private boolean paused;

	private CouponModel model;

	public CouponFloatPresenter(Context context) {
		this.context = context;

		handler = new WeakActivityHandler((Activity) context);
	}

	@Override
	public final void showItem(CouponModel model, boolean paused) {
		if (!PatchProxy.proxy(new Object[]{model, new Byte(paused ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 14611, new Class[]{CouponModel.class, Boolean.TYPE}, Void.TYPE).isSupported) {
			this.model = model;

			// A new RecordTask is started on each call; only the latest is kept for showEmpty to
			// cancel.
			searchTask = new RecordTask(new WeakReference<>((Activity) context));
			searchTask.execute(model);
		}
	}

	@Override
	public final void showError(int progress) {
		if (!PatchProxy.proxy(new Object[]{progress}, this, changeQuickRedirect, false, 14612, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			// Removing any pending run first keeps at most one refresh queued; progress is used as
			// the delay in milliseconds.
			this.showLoading();
			if (refreshTask == null) {
				refreshTask = new RefreshTask(this);
			}
			handler.postDelayed(refreshTask, progress);
		}
	}

	@Override
	public final void showLoading() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14613, new Class[0], Void.TYPE).isSupported) {
			if (this.refreshTask != null) {
				// Set only once refreshTask exists, so calls before the first showError change
				// nothing.
				paused = true;
				handler.removeCallbacks(refreshTask);
			}
		}
	}

	@Override
	public final void hideLoading() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14614, new Class[0], Void.TYPE).isSupported) {
			// Nothing happens until showItem has stored a coupon.
			if (model != null) {
				this.showLoading();
				if (!AppPreferences.isUserLoggedIn(this.context)) {
					// The two routes use different request codes, 200 for login and 201 for the
					// claim page, whose URL carries the coupon id.
					UrlDispatcher.getInstance().route(this.context, "login://").withRequestCode(200).start();
				} else {
					String url = "selfcouponget://id=" + this.model.couponId;
					UrlDispatcher.getInstance().route(this.context, url).withTrackInfo("floor=搜索返券").withRequestCode(201).start();
				}
			}
		}
	}

	@Override
	public final void refresh() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14615, new Class[0], Void.TYPE).isSupported) {
			if (this.paused) {
				// showError calls showLoading, which sets paused back to true, so paused is
				// cleared only afterwards; a paused float thus gets one refresh posted 10000 ms
				// later and ends with paused false.
				this.showError(10000);

				this.paused = false;
			}
		}
	}

	@Override
	public final void showEmpty() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14616, new Class[0], Void.TYPE).isSupported) {
			if (searchTask != null) {
				this.searchTask.cancel(true);
			}
			if (this.handler != null) {
				// Passing null clears every pending callback and message, including a queued
				// refresh.
				this.handler.removeCallbacksAndMessages(null);
				this.handler = null;
			}
		}
	}
}
