/*
 * Binds home banner data to an inherited banner view and lets the banner callback stop and restart
 * its automatic playback. Every method first gives an installed Robust hot patch the chance to run
 * in its place.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dangdang.buy2.home.callback.HomeBannerCallback;
import com.dangdang.buy2.home.model.HomeBannerDataItem;
import com.dangdang.buy2.home.model.HomeBannerItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 超级大图Banner
 */
public class HomeSuperBannerVH extends BaseComponentVH implements
		HomeBannerCallback {
	public static ChangeQuickRedirect redirectTarget;

	public HomeSuperBannerVH(Context context, @NonNull View itemView) {
		super(context, itemView);

	}

	@Override
	public final void bindData(HomeBannerItem item) {
		// When a hot patch reports support, it has already handled the call and the body below is
		// skipped.
		if (PatchProxy.proxy(new Object[] { item }, this, redirectTarget, false, 10449, new Class[] { HomeBannerItem.class }, Void.TYPE).isSupported) {
			return;
		}
		// Only HomeBannerDataItem instances reach the banner; other banner item kinds are ignored,
		// and so is a holder without a banner.
		if ((item instanceof HomeBannerDataItem) && banner != null) {
			banner.setData((HomeBannerDataItem) item);
		}
	}

	@Override
	public final void pauseBanner() {
		if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 10450, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Pause and resume only toggle auto-play, and both do nothing when no banner view exists.
		if (banner != null) {
			banner.setAutoPlay(false);
		}
	}

	@Override
	public final void resumeBanner() {
		if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 10451, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (banner != null) {
			banner.setAutoPlay(true);
		}
	}
}
