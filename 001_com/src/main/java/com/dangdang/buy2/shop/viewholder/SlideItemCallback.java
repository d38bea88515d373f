/*
 * Handles a banner click in a BaseNewPhoneSlideVH carousel by dispatching the slide's title as the
 * event key and its linkUrl as the parameter, with the holder's floor tracking string.
 */
package com.dangdang.buy2.shop.viewholder;

import com.dangdang.core.ui.autoscrollview.adapter.BannerPagerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SlideItemCallback implements BannerPagerAdapter.OnBannerClickListener {
    final BaseNewPhoneSlideVH slideVH;

    SlideItemCallback(BaseNewPhoneSlideVH baseNewPhoneSlideVH) {
        this.slideVH = baseNewPhoneSlideVH;
    }

    //添加重定义代码
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void onClick(int i, BannerPagerAdapter.BannerItem bannerItem) {

        if (PatchProxy.proxy(new Object[]{new Integer(i), bannerItem}, this, patchRedirect, false, 19811, new Class[]{Integer.TYPE, BannerPagerAdapter.BannerItem.class}, Void.TYPE).isSupported) {

            return;
        }

        // The position is ignored. Any item that is not a BaseNewPhoneSlideVH.BannerSlide makes
        // this cast throw ClassCastException.
        BaseNewPhoneSlideVH.BannerSlide bannerSlide = (BaseNewPhoneSlideVH.BannerSlide) bannerItem;
        this.slideVH.callback.dispatchAction(bannerSlide.title, "floor=" + this.slideVH.getTrackingKey(), bannerSlide.linkUrl);
    }
}
