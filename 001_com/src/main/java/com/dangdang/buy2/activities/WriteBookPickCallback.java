/*
 * Receives album-picker results for the message page. A successful pick shows the loading progress
 * and processes only the first image. A failure toasts the error string, and cancel or
 * preview-back do nothing.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.widget.album.AlbumPicker.AlbumPickCallback;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class WriteBookPickCallback implements AlbumPickCallback {

	public static ChangeQuickRedirect patchRedirect;

	final WriteBookBuyActivity activity;

	WriteBookPickCallback(WriteBookBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPickSuccess(ArrayList<String> imageList) {
		if (PatchProxy.proxy(new Object[]{imageList}, this, patchRedirect, false, 6971, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
			return;
		}
		// A null or empty list returns before the loading progress is shown, so no spinner is left
		// open.
		if (imageList == null || imageList.isEmpty()) {
			return;
		}
		activity.showLoadingProgress();
		// Any images after the first are ignored.
		String filePath = imageList.get(0);

		activity.processPickedImage(filePath);

	}

	@Override
	public void onPickFail(String errorString) {
		if (PatchProxy.proxy(new Object[]{errorString}, this, patchRedirect, false, 6972, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		ToastManager.showError(errorString);
	}

	@Override
	public void onPickCancel() {

	}

	@Override
	public void onPreviewBack(ArrayList<String> imageList) {

	}
}
