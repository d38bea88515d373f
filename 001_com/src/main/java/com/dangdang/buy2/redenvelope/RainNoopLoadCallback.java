/*
 * Image-load listener for the red-envelope manager whose completion handler ignores the loaded
 * drawable, so the load ends without touching any view.
 */
package com.dangdang.buy2.redenvelope;

import android.graphics.drawable.Drawable;

import com.dangdang.image.SimpleLoadListener;

public final class RainNoopLoadCallback extends SimpleLoadListener {
	final RedEnvelopeManager manager;

	RainNoopLoadCallback(RedEnvelopeManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onLoadCompleted(Drawable result) {
		/* no op */
	}
}
