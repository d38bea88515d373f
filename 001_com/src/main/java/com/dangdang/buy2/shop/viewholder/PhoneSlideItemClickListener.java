/*
 * Forwards a click on a slide-banner item to the owning view holder's callback as a link click,
 * passing the item's link and title with the fixed tag "floor=phone_slide".
 */
package com.dangdang.buy2.shop.viewholder;

import com.dangdang.core.ui.autoscrollview.adapter.BannerPagerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * <p>
 * <b>PhoneSlideItemClick</b>轮播按钮点击事件
 */
public final class PhoneSlideItemClickListener
		implements BannerPagerAdapter.OnBannerClickListener {
	final PhoneSlideVH viewHolder;// viewHolder外部引用
	PhoneSlideItemClickListener(PhoneSlideVH viewHolder) {
		this.viewHolder = viewHolder;
	}
	public static ChangeQuickRedirect changeQuickRedirect;
	@Override
	public final void onClick(int position, BannerPagerAdapter.BannerItem itemModel) {
		// When an installed patch handles this call, isSupported is true and the original body is
		// skipped.
		if (PatchProxy.proxy(new Object[] { position, itemModel }, this, changeQuickRedirect, false, 19925, new Class[] {int.class, BannerPagerAdapter.BannerItem.class}, Void.TYPE).isSupported) {
			return;
		}
		// The adapter must hold only SlideItem objects here; any other BannerItem type throws
		// ClassCastException.
		PhoneSlideVH.SlideItem slideItem = (PhoneSlideVH.SlideItem) itemModel;
		viewHolder.callback.onLinkClick(slideItem.link, "floor=phone_slide", slideItem.title);
	}
}
