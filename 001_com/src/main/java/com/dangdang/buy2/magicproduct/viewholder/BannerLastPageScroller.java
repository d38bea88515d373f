/*
 * A Runnable that, when run, moves the holder's banner pager to its last data page, index
 * datas.size() - 1. For example, with three items it selects index 2.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BannerLastPageScroller implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final BaseImgBannerVH holder;

    BannerLastPageScroller(BaseImgBannerVH holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19265, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        holder.viewPager.setCurrentItem(holder.bannerFloor.datas.size() - 1);
    }
}
