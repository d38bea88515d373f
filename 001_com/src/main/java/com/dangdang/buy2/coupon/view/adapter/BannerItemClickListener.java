/*
 * Handles a tap on one coupon banner. It looks up the banner at the stored position in the
 * adapter's item list and dispatches that banner's link through the URL dispatcher, using the
 * holder view's context. It then logs a click event tagged with the adapter's tab and the banner
 * index. The click-tracking enter, exit and view-tracking calls sit outside the patch-proxy check,
 * so they run even when the proxy takes over the body.
 */
package com.dangdang.buy2.coupon.view.adapter;

import android.view.View;

import com.dangdang.buy2.coupon.model.CouponBanner;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BannerItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CouponBannerAdapter adapter;
    final CouponBannerAdapter.BannerHolder bannerItem;
    /**
     * Read against adapter.items at tap time, not at creation, so the banner opened is whatever
     * sits at this index when the user taps.
     */
    final int position;

    BannerItemClickListener(CouponBannerAdapter couponBannerAdapter, CouponBannerAdapter.BannerHolder bannerHolder, int i) {
        this.adapter = couponBannerAdapter;
        this.bannerItem = bannerHolder;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 12055, new Class[]{View.class}, Void.TYPE).isSupported) {
            AppLogger.debug("点击跳转");
            // A null link becomes an empty string before dispatch, so the dispatcher never
            // receives null.
            UrlDispatcher.getInstance().resolveAction(this.bannerItem.view.getContext(), StringUtils.nullToEmpty(((CouponBanner) this.adapter.items.get(this.position)).getLink())).execute();
            // Example of the extra field: tab "all" at index 2 gives "tab=all#bannerIndex=2"; a
            // null tab gives "tab=#bannerIndex=2".
            AppLogger.logEvent(view.getContext(), 1864, 6842, "", "", 0, "tab=" + StringUtils.nullToEmpty(this.adapter.tab) + "#bannerIndex=" + this.position);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
