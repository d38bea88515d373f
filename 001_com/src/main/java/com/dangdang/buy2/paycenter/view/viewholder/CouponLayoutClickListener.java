/*
 * Opens the product page of one coupon when its row is tapped, then logs a coupon-floor event. The
 * holder and coupon are fixed at construction, so each bound coupon row needs its own listener.
 */
package com.dangdang.buy2.paycenter.view.viewholder;

import android.view.View;

import com.dangdang.buy2.paycenter.model.CouponBindResult;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CouponLayoutClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ResultCouponLayoutViewHolder holder;
    /**
     * Coupon whose productAppUrl is the route target. getProductAppUrl is called when the click
     * happens, not when the listener is built.
     */
    final CouponBindResult.CouponItem item;

    CouponLayoutClickListener(ResultCouponLayoutViewHolder holder, CouponBindResult.CouponItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported patch replaces the whole click body; the exit hook still runs so
        // instrumentation stays paired.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17445, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A null or empty URL leaves only the instrumentation calls: there is no routing and no
        // event log. With a URL, routing comes before logging.
        if (!StringUtils.isNullOrEmpty(this.item.getProductAppUrl())) {
            UrlDispatcher.getInstance().route(this.holder.context, this.item.getProductAppUrl()).b();
            DebugLog.logEventDetailed(this.holder.context, 2271, 4173, "", "", 0, "floor=礼券楼层-礼券");
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
