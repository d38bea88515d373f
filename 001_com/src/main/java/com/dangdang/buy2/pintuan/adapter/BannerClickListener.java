/*
 * Handles a tap on one banner image: it logs a click event carrying the banner's link plus the
 * owning adapter's floor name and id, then routes to that link through UrlDispatcher. The banner
 * list and floor fields are read from the adapter at tap time, not copied when the listener is
 * made.
 */
package com.dangdang.buy2.pintuan.adapter;

import android.view.View;

import com.dangdang.buy2.pintuan.model.BannerResponse;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BannerClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final PintuanBannerAdapter owner;
    final int position;
    final PintuanBannerAdapter.BannerViewHolder holder;

    /**
     * Created for each page in PintuanBannerAdapter.getView; position indexes owner.banners.
     */
    BannerClickListener(PintuanBannerAdapter owner, int position, PintuanBannerAdapter.BannerViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17623, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Exit is called on both branches, so each onClickEventEnter above is matched.
            NBSActionInstrumentation.onClickEventExit();
        } else {
            // The event detail joins the floor name and floor id in the form
            // "floor=<name>#floorId=<id>".
            DebugLog.logEventDetailed(view.getContext(), 1937, 4044,
                    owner.banners.get(position).getLinkUrl(), "",
                    0, "floor=" + StringUtils.nullToEmpty(owner.floorName) + "#floorId="
                    + StringUtils.nullToEmpty(owner.floorId));
            // Routes from the image's context; holder.image is the same view this listener was set
            // on.
            UrlDispatcher.getInstance().route(holder.image.getContext(),
                    StringUtils.nullToEmpty(owner.banners.get(position).getLinkUrl())).start();
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
