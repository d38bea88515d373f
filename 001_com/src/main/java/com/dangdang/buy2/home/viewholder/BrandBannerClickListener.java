/*
 * Navigates from a brand banner floor header to its link. The FloorHeader is captured at
 * construction, and its address info with "-0" appended becomes the tracking tag. For example, an
 * address info of "A" yields "A-0". The context comes from the view holder.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.pit.FloorHeader;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BrandBannerClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final HomeBrandBannerVH viewHolder;
    /**
     * Supplies both the destination linkUrl and the address info that the tracking tag is built
     * from.
     */
    final FloorHeader item;

    BrandBannerClickListener(HomeBrandBannerVH viewHolder, FloorHeader item) {
        super();
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a patch redirect handles this call, navigation is skipped, but the instrumentation
        // stays balanced.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 14625, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Uses plain string concatenation, so a null address info gives "null-0" rather than an
        // exception.
        String addressInfo = this.item.getAddressInfo() + "-0";
        UrlDispatcher.getInstance().resolveAction(this.viewHolder.getContext2(), this.item.linkUrl).setTrackFrom(addressInfo).setTrackPath(addressInfo).dispatch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
