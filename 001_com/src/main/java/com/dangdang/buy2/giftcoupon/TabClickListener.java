/*
 * Switches DiscountCouponActivity's viewPager to the page for one tab title. The position is fixed
 * when GiftCouponTabAdapter builds that title. A tap on the tab whose page is already showing
 * changes nothing.
 */
package com.dangdang.buy2.giftcoupon;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class TabClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final GiftCouponTabAdapter adapter;
    final int position;

    TabClickListener(GiftCouponTabAdapter giftCouponTabAdapter, int i) {
        this.adapter = giftCouponTabAdapter;
        this.position = i;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a hot patch handles the click, the page switch is skipped and only the
        // instrumentation exit calls run.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 13448, new Class[]{View.class}, Void.TYPE);
        if (proxy.isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Comparing with the current item first means that tapping the tab already selected does
        // not call setCurrentItem again.
        if (this.adapter.activity.viewPager.getCurrentItem() != this.position) {
            this.adapter.activity.viewPager.setCurrentItem(this.position);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
