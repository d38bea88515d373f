/*
 * Opens a promotion banner item's link from a HomePromotionOneItemView. The navigation is tagged
 * with a track name that is fixed when the listener is created.
 */
package com.dangdang.buy2.home.view;

import android.view.View;

import com.dangdang.buy2.home.floor.TitleBannerItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PromotionItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final TitleBannerItem item;
    final HomePromotionOneItemView promotionView;
    /**
     * Used as both the from-page and the track id for the dispatched link.
     */
    final String trackName;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 14468, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // When StringUtils.isEmpty reports the link as empty, no navigation happens, but the tap
        // is still passed to the analytics helpers below.
        if (!StringUtils.isEmpty(this.item.linkUrl)) {
            UrlDispatcher.getInstance().resolveAction(this.promotionView.getContext(), this.item.linkUrl).setFromPage(this.trackName).setTrackId(this.trackName).dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The caller chooses the track name; this listener does not derive it from the item.
     */
    PromotionItemClickListener(HomePromotionOneItemView homePromotionOneItemView, TitleBannerItem titleBannerItem, String trackName) {
        this.promotionView = homePromotionOneItemView;
        this.item = titleBannerItem;
        this.trackName = trackName;
    }
}
