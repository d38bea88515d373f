/*
 * Handles a tap on the SecBuy floor header. Unless a patch takes the call, it reports the header
 * item's link with a key built from the extra floor's header text. Instrumentation enter and exit
 * calls surround both return paths.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.FloorHeader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class HomeBrandsSecBuyClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final HomeBrandsSecBuyVH holder;
    final FloorHeader secBuyItem;
    final BaseFloor secBuyExtra;

    HomeBrandsSecBuyClickListener(HomeBrandsSecBuyVH holder, FloorHeader secBuyItem, BaseFloor secBuyExtra) {
        this.holder = holder;
        this.secBuyItem = secBuyItem;
        this.secBuyExtra = secBuyExtra;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported patch result skips the report but still closes the instrumentation.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14650, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The key is the header text with "-0" appended, so a header "Deals" gives "Deals-0", and
        // a null header text concatenates as "null-0".
        holder.reportEvent(secBuyItem.linkUrl, secBuyExtra.getHeaderText() + "-0");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
