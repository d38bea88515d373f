/*
 * Runnable that prepares a picked image for upload. It compresses the file through
 * ImageUtils.compressImage with 720 and 1280 as arguments, keeps the original path if that yields
 * nothing, and then hands the result to uploadImage.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.core.utils.ImageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WriteBookImageTask implements Runnable {

	public static ChangeQuickRedirect patchRedirect;

	final WriteBookBuyActivity activity;

	final String imagePath;

	WriteBookImageTask(WriteBookBuyActivity activity, String imagePath) {
		this.activity = activity;
		this.imagePath = imagePath;
	}

	@Override
	public void run() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6973, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// An empty imagePath leaves imgUrl null, and null is what uploadImage then receives.
		String imgUrl = null;
		if (!TextUtils.isEmpty(imagePath)) {
			// fall back to the original file when compression yields nothing
			imgUrl = ImageUtils.compressImage(imagePath, 720, 1280);
			if (TextUtils.isEmpty(imgUrl)) {
				imgUrl = imagePath;
			}
		}
		// When the context is null or the activity is finishing, the loading dialog is dismissed
		// and no upload starts.
		if (activity.mContext == null || activity.isFinishing()) {
			activity.dismissLoadingDialog();
			return;
		}

		activity.uploadImage(imgUrl);
	}
}
