/*
 * Image-load listener: on success it puts the loaded drawable into the host LiveVH's background
 * view with center-crop scaling, and a failed load leaves that view as it was.
 */
package com.dangdang.business.vh;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.dangdang.image.ImageLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CoverImageCallback implements ImageLoadListener {
	public static ChangeQuickRedirect changeQuickRedirect;

	final LiveVH host;

	CoverImageCallback(LiveVH liveVH) {
		this.host = liveVH;
	}

	@Override
	public final void onLoadFailed() {
	}

	@Override
	public final void onLoadCompleted(final Drawable drawable) {
		if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 2523, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
			return;
		}
		// Center-crop fills the whole background view and trims whatever edges don't fit its
		// aspect ratio.
		host.backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		host.backgroundView.setImageDrawable(drawable);
	}
}
