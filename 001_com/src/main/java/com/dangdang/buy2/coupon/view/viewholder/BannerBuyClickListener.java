/*
 * Sends a tap on the banner's buy control to the buy URL of the item that the banner view holder
 * has bound, using the app's URL dispatcher. If the holder has no bound item, the tap does
 * nothing.
 */
package com.dangdang.buy2.coupon.view.viewholder;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BannerBuyClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CouponPoolBannerVH viewHolder;

    BannerBuyClickListener(CouponPoolBannerVH viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // Both return paths below call onClickEventExit, so this enter call is always matched by
        // exactly one exit.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 10214, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // boundItem is read when the tap happens, so the route follows whatever the holder has
        // bound since this listener was created.
        if (viewHolder.boundItem != null) {
            UrlDispatcher.getInstance().route(viewHolder.getContext(), viewHolder.boundItem.buyUrl).start();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
