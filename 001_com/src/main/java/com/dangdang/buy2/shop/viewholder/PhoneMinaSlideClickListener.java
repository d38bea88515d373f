/*
 * Bridges a plain view click on one banner page to the banner click listener held by its
 * PhoneMinaSlideVH$1 owner. It hands over the position and item captured when this listener was
 * made.
 */
package com.dangdang.buy2.shop.viewholder;

import android.view.View;

import com.dangdang.core.ui.autoscrollview.adapter.BannerPagerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PhoneMinaSlideClickListener implements View.OnClickListener {
    //添加重定义代码
    public static ChangeQuickRedirect patchRedirect;

    final PhoneMinaSlideVH$1 owner;

    final BannerPagerAdapter.BannerItem item;
    final int position;

    /**
     * Position and item are final. A view that is rebound to another item keeps reporting these
     * until it gets a new listener.
     */
    PhoneMinaSlideClickListener(PhoneMinaSlideVH$1 slideOwner, int i, BannerPagerAdapter.BannerItem bannerItem) {
        this.owner = slideOwner;
        this.position = i;
        this.item = bannerItem;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);

        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 19890, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // The owner's listener is read on each click and may be null. In that case the tap is only
        // traced.
        if (this.owner.bannerClickListener != null) {
            this.owner.bannerClickListener.onClick(this.position, this.item);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
