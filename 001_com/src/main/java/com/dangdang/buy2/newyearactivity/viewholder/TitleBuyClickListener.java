/*
 * Handles a click on a title cell. When the title item carries a non-empty link, it opens that
 * link through the activity callback and records click statistic 6315. A title without a link does
 * nothing beyond the shared instrumentation. The model and callback are fixed at construction.
 */
package com.dangdang.buy2.newyearactivity.viewholder;

import android.view.View;

import com.dangdang.buy2.newyearactivity.callback.ActivityCallback;
import com.dangdang.buy2.newyearactivity.model.TitleItem;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class TitleBuyClickListener implements View.OnClickListener {
    final TitleViewHolder holder;
    final TitleItem model;
    final ActivityCallback listener;

    TitleBuyClickListener(TitleViewHolder holder, TitleItem model, ActivityCallback listener) {
        this.holder = holder;
        this.model = model;
        this.listener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported Robust patch result skips the link handling, but the exit and click-tracking
        // calls below the check still run.
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 20443, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // only a title with a link reacts to clicks
        if (!StringUtils.isEmpty(model.getLink())) {
            listener.openLink(model.getLink(), "");
            listener.trackClick(6315, "");
        }
        // This exit runs for linked and unlinked titles alike, keeping it paired with the enter
        // call at the top.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static ChangeQuickRedirect changeRedirect;
}
