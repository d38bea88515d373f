/*
 * Reacts to a banner click in the Mina slide floor by dispatching the slide's title as the event
 * key and its linkUrl as the parameter, tagged with the holder's floor tracking string.
 */
package com.dangdang.buy2.shop.viewholder;

import com.dangdang.core.ui.autoscrollview.adapter.BannerPagerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PhoneMinaSlideCallback implements BannerPagerAdapter.OnBannerClickListener {
    //添加重定义代码
    public static ChangeQuickRedirect patchRedirect;

    final PhoneMinaSlideVH slideVH;

    PhoneMinaSlideCallback(PhoneMinaSlideVH phoneMinaSlideVH) {
        this.slideVH = phoneMinaSlideVH;
    }

    @Override
    public final void onClick(int i, BannerPagerAdapter.BannerItem bannerItem) {

        if (PatchProxy.proxy(new Object[]{new Integer(i), bannerItem}, this, patchRedirect, false, 19891, new Class[]{Integer.TYPE, BannerPagerAdapter.BannerItem.class}, Void.TYPE).isSupported) {

            return;
        }

        // The position argument is ignored. Every banner item must be a
        // PhoneMinaSlideVH.MinaSlide, or this cast throws.
        PhoneMinaSlideVH.MinaSlide bannerItem2 = (PhoneMinaSlideVH.MinaSlide) bannerItem;
        this.slideVH.callback.dispatchAction(bannerItem2.title, "floor=" + this.slideVH.getTrackingKey(), bannerItem2.linkUrl);
    }
}
