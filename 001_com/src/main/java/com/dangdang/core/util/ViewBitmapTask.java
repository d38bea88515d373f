/*
 * Carries a view-to-bitmap capture request through the permission callback interface. All capture
 * parameters are fixed at construction. execute forwards them unchanged, together with the
 * listener, to StringUtils.loadViewBitmap. onError reports false to the listener and does nothing
 * else.
 */
package com.dangdang.core.util;

import com.dangdang.utils.StringUtils;
import android.graphics.Bitmap;
import android.view.View;

import com.dangdang.core.permission.PermissionCallback;
import com.dangdang.core.permission.ResultCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ViewBitmapTask implements PermissionCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	final Bitmap.Config bitmapConfig;
	final int flags;
	final int height;
	final ResultCallback listener;
	final int quality;
	final View view;
	final String key;
	final int width;

	/**
	 * Package-private, so instances are created only within this package. Every field is final and
	 * set exactly once here.
	 */
	ViewBitmapTask(View view, String key, int width, int height, int quality, int flags, Bitmap.Config bitmapConfig, ResultCallback listener) {
		this.view = view;
		this.key = key;
		this.width = width;
		this.height = height;
		this.quality = quality;
		this.flags = flags;
		this.bitmapConfig = bitmapConfig;
		this.listener = listener;
	}

	@Override
	public final void execute() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29656, new Class[0], Void.TYPE).isSupported) {
			// The outcome reaches the caller only through the listener; execute itself returns
			// nothing.
			StringUtils.loadViewBitmap(this.view, this.key, this.width, this.height, this.quality, this.flags, this.bitmapConfig, this.listener);
		}
	}

	@Override
	public final void onError() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29657, new Class[0], Void.TYPE).isSupported) {
			// With a null listener, the error is dropped silently.
			if (this.listener != null) {
				this.listener.onResult(false);
			}
		}
	}
}
