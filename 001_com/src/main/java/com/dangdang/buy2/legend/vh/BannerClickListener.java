/*
 * Handles a tap on one banner option by opening the link held in the option's value through the
 * URL dispatcher, using the context of the banner holder. An empty value opens nothing, but the
 * tap is still reported to both click-instrumentation hooks.
 */
package com.dangdang.buy2.legend.vh;

import android.view.View;

import com.dangdang.buy2.legend.bean.FilterList;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BannerClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LegendBookSetBannerVH holder;
    /**
     * Option whose value is the jump target; an empty value leaves the tap with no navigation.
     */
    final FilterList.FilterOption item;

    BannerClickListener(LegendBookSetBannerVH holder, FilterList.FilterOption item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If a Robust redirect takes this call, the method returns early but still closes the NBS
        // click event and reports to Sensors Data, so every enter keeps its matching exit.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17410, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // 跳转
        if (!StringUtils.isEmpty(item.value))
            UrlDispatcher.getInstance().resolveAction(holder.context, item.value).execute();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
