/*
 * Receives banner clicks for PhoneMinaSlideVH and dispatches the clicked slide's type and value to
 * the holder's logic handler, with the extra "floor=" plus the holder's block id.
 */
package com.dangdang.buy2.shop.viewholder;

import com.dangdang.core.ui.autoscrollview.adapter.BannerPagerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MinaSlideItemClickListener implements BannerPagerAdapter.OnBannerClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final PhoneMinaSlideVH holder;

	@Override
	public final void onClick(int position, BannerPagerAdapter.BannerItem bannerItem) {
		if (!PatchProxy.proxy(new Object[] {Integer.valueOf(position), bannerItem}, this, patchRedirect, false, 23702, new Class[] {Integer.TYPE, BannerPagerAdapter.BannerItem.class}, Void.TYPE).isSupported) {
			// bannerItem must be a PhoneMinaSlideVH.SlideBannerItem or this cast throws. position
			// reaches only the patch check.
			PhoneMinaSlideVH.SlideBannerItem slideitem = (PhoneMinaSlideVH.SlideBannerItem)bannerItem;
			holder.logicHandler.dispatchAction(slideitem.type, (new StringBuilder()).append("floor=").append(holder.getBlockId()).toString(), slideitem.value);
		}
	}
	MinaSlideItemClickListener(PhoneMinaSlideVH bindingHolder) {
		super();
		holder = bindingHolder;
	}
}
