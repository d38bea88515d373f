/*
 * When the top image finishes loading, converts the drawable with StringUtils.fromDrawable and
 * stores it as cardImages.blurredImage. It pairs with the bottom-image callback, which fills
 * coverImage on the same object.
 */
package com.dangdang.buy2.bang.fragment;

import android.graphics.drawable.Drawable;

import com.dangdang.utils.StringUtils;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RecommendBangTopImageCallback extends LoadListenerAdapter {

	public static ChangeQuickRedirect changeQuickRedirect;
	final RecommendBangFragment fragment;

	RecommendBangTopImageCallback(RecommendBangFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadCompleted(Drawable resource) {
		if (PatchProxy.proxy(new Object[]{resource}, this, changeQuickRedirect, false, 8162, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
			return;
		}
		fragment.cardImages.blurredImage = StringUtils.fromDrawable(resource);
	}

}
