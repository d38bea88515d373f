/*
 * Handles a tap on a flip banner. Unless a patch takes the call, it reports the banner link under
 * a key made from the floor's header text plus "-banner". It then sends an operation-click record
 * built from the holder's banner data and the banner's link and image. Instrumentation enter and
 * exit calls bracket both return paths.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.pit.CartoonFloor;
import com.dangdang.buy2.home.utils.OperationClickTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class HomeFlipBannerClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final HomeFlipBannerVH holder;
    final CartoonFloor banner;

    HomeFlipBannerClickListener(HomeFlipBannerVH holder, CartoonFloor banner) {
        this.holder = holder;
        this.banner = banner;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14698, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // For a header text "Books" the key becomes "Books-banner".
        holder.reportEvent(banner.bannerLinkUrl, banner.getHeaderText() + "-banner");

        // The position sent is the holder's adapter position plus one, as a string, so adapter
        // position 2 is sent as "3".
        OperationClickTracker.trackOperationClick(holder.getContext2(), holder.bannerData
                .getTitle(), holder.bannerData.getSubTitle(), banner.bannerLinkUrl, "1", banner.bannerImgUrl, (holder.getAdapterPosition() + 1) + "");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
