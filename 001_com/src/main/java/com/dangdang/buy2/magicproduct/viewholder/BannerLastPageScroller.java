package com.dangdang.buy2.magicproduct.viewholder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Moves the banner pager to its last page.
 */
public final class BannerLastPageScroller implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final BaseImgBannerVH$1 holder;

    BannerLastPageScroller(BaseImgBannerVH$1 holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19265, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // datas must be non-empty, or the index is -1.
        holder.bannerVH.viewPager.setCurrentItem(holder.bannerVH.bannerFloor.datas.size() - 1);
    }
}
