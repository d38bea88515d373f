/*
 * Moves the owning banner pager to its last page, reaching the banner through the holder task's
 * owner.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BannerScrollToLastTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    final BaseImgBannerVH.SlowOpenVideoTask holder;

    BannerScrollToLastTask(BaseImgBannerVH.SlowOpenVideoTask holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16277, new Class[0], void.class).isSupported) {
            return;
        }
        // The last index is the item count minus one, so three items select page 2.
        this.holder.owner.bannerPager.setCurrentItem(this.holder.owner.bannerData.items.size() - 1);
    }
}
