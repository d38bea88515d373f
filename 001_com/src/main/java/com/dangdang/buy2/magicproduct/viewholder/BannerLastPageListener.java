/*
 * Handles drag events from the view past the banner's last page. Both callbacks run the same
 * steps. Unless the holder's context is finishing, they move the pager back to the last data page
 * and post a BannerEvent with code 8 and the holder's context on the default EventBus. For five
 * data items, the pager goes to index 4.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import com.dangdang.buy2.magicproduct.event.BannerEvent;
import com.dangdang.buy2.magicproduct.widget.ViewPageLastView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class BannerLastPageListener implements ViewPageLastView.DragListener {

    final BaseImgBannerVH holder;

    BannerLastPageListener(BaseImgBannerVH holder) {
        this.holder = holder;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void onThresholdCrossed() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19266, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Once the context is finishing, neither the pager move nor the event happens.
        if (holder.isContextFinishing()) {
            return;
        }
        holder.viewPager.setCurrentItem(holder.bannerFloor.datas.size() - 1);
        BannerEvent event = new BannerEvent(8, holder.context);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onReset() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19267, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (holder.isContextFinishing()) {
            return;
        }
        holder.viewPager.setCurrentItem(holder.bannerFloor.datas.size() - 1);
        BannerEvent event = new BannerEvent(8, holder.context);
        EventBus.getDefault().post(event);
    }
}
