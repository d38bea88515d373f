/*
 * On a tap of the coupon rule text, logs event 9013 for the holder's page and floor. It then asks
 * the holder to push the floor's rules to the host as hot words. The floor id is the bound
 * CouponList's type, or "" before any bind.
 */
package com.dangdang.buy2.index.bindview;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Description: 优惠券规则点击
 */
@NBSInstrumented
public final class RuleClickListener2 implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponSectionViewHolder holder;

    RuleClickListener2(CouponSectionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patch that handles the click skips both logging and setHotWords. NBS exit and Sensors
        // tracking run on both paths.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16217, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        final String floorId = holder.sectionItem != null ? holder.sectionItem.type : "";
        AppLogger.logEvent(holder.getContext(), holder.pageId, 9013, floorId);

        holder.setHotWords();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
