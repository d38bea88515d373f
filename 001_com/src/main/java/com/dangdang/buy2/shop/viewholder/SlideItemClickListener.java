/*
 * Forwards banner clicks from PhoneSlideVH to its logic handler, passing the clicked BannerSlide's
 * linkType and linkValue.
 */
package com.dangdang.buy2.shop.viewholder;

import com.dangdang.core.ui.autoscrollview.adapter.BannerPagerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SlideItemClickListener implements BannerPagerAdapter.OnBannerClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final PhoneSlideVH phoneSlideVH;

	SlideItemClickListener(PhoneSlideVH phoneSlideVH) {
		super();
		this.phoneSlideVH = phoneSlideVH;
	}

	@Override
	public final void onClick(int i, BannerPagerAdapter.BannerItem bannerItem) {
		if (PatchProxy.proxy(new Object[] { Integer.valueOf(i), bannerItem },
				this, patchRedirect, false, 23736, new Class[] {
						Integer.TYPE, BannerPagerAdapter.BannerItem.class }, Void.TYPE).isSupported)
			return;
		
		    // bannerItem must be a PhoneSlideVH.BannerSlide or the cast throws. The position i is
		    // used only by the patch check.
		    PhoneSlideVH.BannerSlide bannerSlide = (PhoneSlideVH.BannerSlide) bannerItem;
			// The extra is always the fixed string "floor=phone_slide"; the holder's block id is
			// not read here.
			phoneSlideVH.logicHandler.dispatchAction(bannerSlide.linkType,
					(new StringBuilder()).append("floor=").append("phone_slide")
							.toString(), bannerSlide.linkValue);
	}
}
