/*
 * Turns byte counts from a progress-reporting multipart entity into whole-percent updates for the
 * owning video upload's callback.
 */
package com.dangdang.discovery.biz.create.request;

import com.android.volley.ProgressListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UploadProgressListener implements ProgressListener {
	public static ChangeQuickRedirect redirect;
	/**
	 * Read on every update for its entity length and callback, so both must be set before any
	 * bytes are sent.
	 */
	final UploadVideoRequest owner;

	UploadProgressListener(UploadVideoRequest owner) {
		this.owner = owner;
	}

	// Reports the transferred bytes as a percentage of the entity's content length
	public final void onBytesTransferred(long transferred) {
		if (PatchProxy.proxy(new Object[]{new Long(transferred)}, this, redirect, false, 30949, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		double transferredBytes = (double) transferred;
		double totalBytes = this.owner.httpEntity.getContentLength();
		// The cast truncates: 2,500,000 of 10,000,000 bytes gives 25, and 999 of 1,000 gives 99.
		this.owner.progressCallback.onProgress((int) (transferredBytes * 100.0D / totalBytes));
	}
}
