/*
 * Receives the finished share background image for a FreeOrderActivityRequest and stores it in
 * that request's data.shareInfo.bitmap, converted to a Bitmap by ImageUtils.drawableToBitmap.
 */
package com.dangdang.buy2.redorder.fission;

import android.graphics.drawable.Drawable;

import com.dangdang.core.utils.ImageUtils;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareImageCallback extends LoadListenerAdapter {
	public static ChangeQuickRedirect changeQuickRedirect;
	final FreeOrderActivityRequest activityRequest;

	ShareImageCallback(FreeOrderActivityRequest activityRequest) {
		this.activityRequest = activityRequest;
	}

	@Override
	public void onLoadCompleted(Drawable drawable) {
		if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 22264, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
			return;
		}
			// hanler creates data before it starts the load that leads to this callback, so data
			// is set by the time this runs.
			activityRequest.data.shareInfo.bitmap = ImageUtils.drawableToBitmap(drawable);
		}
	}
