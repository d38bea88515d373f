/*
 * Resumes playback on the MagicVideoView captured at construction each time it runs.
 */
package com.dangdang.business.product.activity;

import com.dangdang.buy2.magicproduct.widget.MagicVideoView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoStartRunnable implements Runnable {
	public static ChangeQuickRedirect changeQuickRedirect;
	final MagicProductActivity activity;
	/**
	 * Held so the runnable acts on the view it was built for, even when it runs later.
	 */
	final MagicVideoView view;

	VideoStartRunnable(MagicProductActivity activity, MagicVideoView videoView){
		this.activity = activity;
		this.view = videoView;
	}

	@Override
	public final void run() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2082, new Class[0], Void.TYPE).isSupported) {
			this.view.resumePlayback();
		}
	}
}
