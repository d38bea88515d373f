/*
 * Stops media on the product page when run: it pauses the video first and then releases the live
 * video.
 */
package com.dangdang.business.product.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InitRunnable implements Runnable {
	public static ChangeQuickRedirect changeQuickRedirect;
	final MagicProductActivity activity;

	InitRunnable(MagicProductActivity activity){
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2083, new Class[0], Void.TYPE).isSupported) {
			this.activity.pauseVideo();
			this.activity.releaseLiveVideo();
		}
	}
}
