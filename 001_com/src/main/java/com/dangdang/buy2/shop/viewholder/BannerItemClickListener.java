/*
 * Turns a banner click into a shop action: the clicked item's type and value go to the owning
 * slide view holder's logicHandler through dispatchAction, tagged with that holder's block id.
 */
package com.dangdang.buy2.shop.viewholder;

import com.dangdang.core.ui.autoscrollview.adapter.BannerPagerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @desc BannerPagerAdapter.OnBannerClickListener接口
 * @class BannerItemClickListener
 */
public final class BannerItemClickListener implements BannerPagerAdapter.OnBannerClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final BaseNewPhoneSlideVH owner;

    BannerItemClickListener(BaseNewPhoneSlideVH owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(int position, BannerPagerAdapter.BannerItem item) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), item}, this, patchRedirect, false, 23607, new Class[]{Integer.TYPE, BannerPagerAdapter.BannerItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Assumes every banner item is a ShopBannerItem; any other type throws ClassCastException.
        BaseNewPhoneSlideVH.ShopBannerItem slideItem = (BaseNewPhoneSlideVH.ShopBannerItem) item;
        // The middle argument is built on each click from getBlockId, e.g. block id 7 gives
        // "floor=7", the same tag form ShopLinkClickListener sends.
        this.owner.logicHandler.dispatchAction(slideItem.type, "floor=" + this.owner.getBlockId(), slideItem.value);
    }
}
