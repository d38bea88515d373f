/*
 * Handles a tap on one coupon banner. It opens the link URL of the coupon at the stored position
 * through the app's URL router, then logs a click event tagged with the adapter's source tab and
 * the banner index.
 */
package com.dangdang.buy2.coupon.view.adapter;

import android.view.View;

import com.dangdang.buy2.coupon.model.BannerItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BannerClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * The adapter, holder and position are fixed when the listener is created, so a click acts on
     * the position it was built for.
     */
    final CouponBannerAdapter adapter;
    final CouponBannerAdapter.BannerHolder banner;
    final int position;

    BannerClickListener(CouponBannerAdapter adapter, CouponBannerAdapter.BannerHolder banner, int position) {
        this.adapter = adapter;
        this.banner = banner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a Robust patch handles this method, the patch runs instead, and the exit call still
        // keeps the NBS enter and exit tracking paired.
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 10165, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        DebugLog.debug("点击跳转");
        // A null link URL is routed as an empty string.
        UrlDispatcher.getInstance().route(banner.imageView.getContext(), StringUtils.nullToEmpty(this.adapter.coupons.get(this.position).getLinkUrl())).start();
        DebugLog.logEventDetailed(v.getContext(), 1864, 6842, "", "", 0, "tab=" + StringUtils.nullToEmpty(this.adapter.source) + "#bannerIndex=" + this.position);
        NBSActionInstrumentation.onClickEventExit();
    }
}
