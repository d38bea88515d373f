/*
 * Receives the share image from the load that ShareInfoCallback starts. On success it attaches the
 * bitmap to the prepared ShareInfo and starts a QrCodeSaveTask. Start, failure and cancellation
 * are ignored, so a failed load produces nothing.
 */
package com.dangdang.buy2.paycenter.presenter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.dangdang.buy2.share.QrCodeSaveTask;
import com.dangdang.buy2.share.ShareInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public final class ShareImageLoadListener implements ImageLoadingListener {
	public static ChangeQuickRedirect patchRedirect;
	final ShareInfoCallback parent;
	final ShareInfo shareData;

	ShareImageLoadListener(ShareInfoCallback parent, ShareInfo shareData) {
		this.parent = parent;
		this.shareData = shareData;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if (PatchProxy.proxy(new Object[]{imageUri, view, loadedImage}, this, patchRedirect, false, 20619, new Class[]{String.class, View.class, Bitmap.class}, Void.TYPE).isSupported) {
			return;
		}
		// Checks imageUrl on the callback's request object, not the loaded URI; when it is null
		// the bitmap is dropped. The presenter's context must be an Activity, or the cast throws.
		if(null != parent.shareInfo.imageUrl) {
			shareData.bitmap = loadedImage;
			QrCodeSaveTask task = new QrCodeSaveTask((Activity) parent.presenter.context, shareData);
			task.start();
		}

	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
}
